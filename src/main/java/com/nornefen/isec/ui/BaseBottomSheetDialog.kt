/*
 * Base bottom sheet that dismisses itself on every pause. It also offers LiveData helpers tied to
 * viewLifecycleOwner, so observers end when the view is destroyed.
 */
package com.nornefen.isec.ui

import android.os.Bundle
import android.view.View
import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.nornefen.isec.data.datawrapper.fragmentProperty

abstract class BaseBottomSheetDialog : BottomSheetDialogFragment() {

    protected val fragmentProperty by fragmentProperty()

    override fun onPause() {
        // Dismissing before super.onPause keeps the sheet from being restored after the app
        // returns.
        dismiss()
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    @MainThread
    protected fun <T> LiveData<T>.subscribe(onChanged: (T) -> Unit) {
        observe(viewLifecycleOwner) {
            onChanged(it)
        }
    }

    @MainThread
    protected fun <T> LiveData<out T>.subscribeNotNull(onChanged: (T) -> Unit) {
        observe(viewLifecycleOwner) {
            if (it != null) {
                onChanged(it)
            }
        }
    }
}
