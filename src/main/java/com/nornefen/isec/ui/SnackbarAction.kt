/*
 * Pairs a snackbar button's string resource with an optional callback. onClick runs the callback
 * when one is set, and the companion builds retry and cancel variants with preset labels.
 */
package com.nornefen.isec.ui

import android.view.View
import androidx.annotation.StringRes
import com.google.zxing.client.android.R

data class SnackbarAction(
    @param:StringRes val textResId: Int,
    val action: (() -> Unit)? = null,
) {
    fun onClick(view: View) {
        action?.invoke()
    }

    companion object {
        /**
         * The label is the ZXing library's OK string.
         */
        fun retry(action: (() -> Unit)? = null) =
            SnackbarAction(R.string.zxing_button_ok, action)

        fun cancel(action: (() -> Unit)? = null) =
            SnackbarAction(android.R.string.cancel, action)
    }
}
