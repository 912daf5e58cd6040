package com.nornefen.isec.ui

import android.os.SystemClock
import android.view.View

/**
 * Passes a click on only when at least minimumInterval ms have gone by since the last click that
 * the shared timestamp holder let through.
 */
class DebouncedOnClickListener(
    private val minimumInterval: Long,
    private val lastClickTimestamp: LastClickTimestampImpl,
    private val onDebouncedClick: View.OnClickListener,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val now = SystemClock.uptimeMillis()
        val last = lastClickTimestamp.timestamp
        // The first click always passes. With 500 ms and a last pass at 1000, a click at 1499 is
        // dropped and one at 1500 passes.
        if (last == null || now - last >= minimumInterval) {
            // Only passed clicks move the timestamp, so dropped clicks don't extend the wait.
            lastClickTimestamp.timestamp = now
            onDebouncedClick.onClick(view)
        }
    }
}

/**
 * The time of the last click let through, shared by every listener built with the same holder.
 */
class LastClickTimestampImpl {
    var timestamp: Long? = null
}
