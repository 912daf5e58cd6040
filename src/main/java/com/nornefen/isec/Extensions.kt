package com.nornefen.isec

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.StrictMode
import android.view.View
import com.nornefen.isec.ui.DebouncedOnClickListener
import com.nornefen.isec.ui.LastClickTimestampImpl
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

object Extensions {
    private val permitDiskReadPolicy = StrictMode.ThreadPolicy.Builder()
        .permitDiskReads()
        .build()

    /**
     * Invokes [func] and returns its result.
     */
    inline fun <T> permitDiskReads(func: () -> T): T {
        return func()
    }

    private val lastClickTimestampHolder = LastClickTimestampImpl()
    /**
     * All debounced listeners share one timestamp holder, so a click on one view also suppresses
     * clicks on other views for minimumInterval ms (600 ms by default).
     */
    fun debouncedOnClickListener(
        minimumInterval: Long = 600,
        onDebouncedClick: View.OnClickListener
    ): DebouncedOnClickListener =
        DebouncedOnClickListener(minimumInterval, lastClickTimestampHolder, onDebouncedClick)

    fun Context.copyClipboard(textCopy: String, snackbarShow: () -> Unit) {
        // The label shown for the clip is taken from a string resource, while the copied text is
        // passed in unchanged.
        val clip = ClipData.newPlainText(getString(R.string.coped), textCopy)
        val clipboard = (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
        clipboard.setPrimaryClip(clip)
        // Only show the confirmation on Android 12L and lower.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2)
            snackbarShow()
    }

    fun Context.share(textCopy: String) {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, textCopy)
            type = "text/plain"
        }

        // Passing a null title gives the system default chooser title.
        val shareIntent = Intent.createChooser(sendIntent, null)
        startActivity(shareIntent)
    }

    /**
     * The receiver is epoch seconds and null gives null. For example, 1700000000 becomes
     * 1700000000000 ms, which is then formatted in the device time zone.
     */
    fun Long?.timestampToDateTime(): String? {
        // Convert timestamp to Instant
        return this?.let {
            Instant.ofEpochMilli(it * 1000) // Multiply by 1000 to get milliseconds
                .let { instant ->
                    // Define a formatter for the desired date format
                    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                    // Convert the Instant to LocalDateTime with the system default zone
                    instant.atZone(ZoneId.systemDefault()).toLocalDateTime()
                        .format(formatter) // Format the LocalDateTime
                }
        }
    }
}
