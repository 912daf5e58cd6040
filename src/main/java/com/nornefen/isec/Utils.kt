/*
 * Turns yyyy-MM-dd text into epoch milliseconds at local midnight. The first method logs its input
 * and uses SimpleDateFormat; the second trims the text and uses LocalDate with the system zone.
 */
package com.nornefen.isec

import android.util.Log
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.ZoneId
import java.util.Locale

object Utils {
    fun convertToTimeStamp(
        date: String
    ): Long {
        Log.d("DATE_DEBUG", "Input date string:! '$date'")
        val dates = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date)
        return dates.time
    }

    fun convertToTimeStampYYMMDD(
        date: String
    ): Long {
        return LocalDate.parse(date.trim()).atStartOfDay(ZoneId.systemDefault())
            .toInstant().toEpochMilli()
    }
}
