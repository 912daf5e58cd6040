/*
 * Base activity that subclasses build on for three things: a permission check, full-screen window
 * setup, and a snackbar helper. The permission set depends on the SDK level. Subclasses supply
 * `container`, where snackbars are made, and an optional `snackAnchor`. `currentFragment`, when
 * set, lets the current fragment offer a competing anchor view, and the higher of the two on
 * screen is used. `lazyMainThread` gives an unsynchronized lazy, meant for values touched only
 * from the main thread.
 */
package com.nornefen.isec.ui

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.annotation.MainThread
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.nornefen.isec.Extensions

abstract class BaseActivity : AppCompatActivity() {

    /**
     * Read only when choosing a snackbar anchor; while null, only the activity's own snackAnchor
     * is considered.
     */
    protected var currentFragment: BaseFragment? = null

    abstract val container: View

    /**
     * May be null; if neither the activity nor the current fragment supplies an anchor, the
     * snackbar is shown unanchored.
     */
    abstract val snackAnchor: View?

    fun <T : Any> lazyMainThread(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)

    /**
     * On API 33 and above the camera and notification permissions are required (the storage
     * permissions are never granted there); below that only the two storage permissions are
     * checked.
     */
    val APP_PERMISSION = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.POST_NOTIFICATIONS,
        )
    } else {
        arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Stops at the first permission not granted; returns true only when every entry of
     * APP_PERMISSION is granted, and never asks the user for anything.
     */
    protected fun checkAllDangerousPermission(): Boolean {
        for (permString in APP_PERMISSION) {
            if (!checkPermission(permString)) return false
        }
        return true
    }

    private fun checkPermission(permString: String) =
        ActivityCompat.checkSelfPermission(
            this,
            permString
        ) == PackageManager.PERMISSION_GRANTED

    /**
     * requestWindowFeature must run before the content view is set or Android throws, so call this
     * early in onCreate.
     */
    fun makeFullScreen() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    fun snackbar(
        message: CharSequence,
        duration: Int = Snackbar.LENGTH_SHORT,
        action: SnackbarAction? = null,
        colorInt: Int? = null,
    ): Snackbar {
        // The snackbar is shown right away and also returned, so callers can keep it and dismiss
        // it later.
        return Snackbar.make(container, message, duration).also { snackbar ->
            snackbar.setAnchorView(chooseSnackbarAnchorView())
            if (action != null) {
                snackbar.setAction(
                    action.textResId,
                    Extensions.debouncedOnClickListener {
                        action.onClick(it)
                    },
                )
            }
            if (colorInt != null) {
                // colorInt is passed to ContextCompat.getColor, so it must be a color resource id,
                // not a packed color; it tints only the action text.
                snackbar.setActionTextColor(ContextCompat.getColor(snackbar.context, colorInt))
            }
        }.let { snackbar ->
            snackbar.show()
            snackbar
        }
    }

    // Picks whichever anchor sits higher on screen when the fragment provides its own
    @MainThread
    private fun chooseSnackbarAnchorView(): View? {
        val fragmentAnchorViewIfPresent = currentFragment?.snackbarAnchor

        val higherViewIfBothPresent = if (fragmentAnchorViewIfPresent != null) {
            // Without an activity anchor, the fragment's view is compared against itself and
            // therefore wins.
            val ownAnchor = snackAnchor ?: fragmentAnchorViewIfPresent
            val location = IntArray(2)
            ownAnchor.getLocationOnScreen(location)
            val ownAnchorYOnScreen = location[1]
            fragmentAnchorViewIfPresent.getLocationOnScreen(location)

            // Screen y grows downward, so the smaller y is higher; ties keep the activity anchor.
            // Example: own anchor at y 1500, fragment anchor at 1200, so 1200 >= 1500 fails and
            // the fragment anchor is picked.
            if (location[1] >= ownAnchorYOnScreen) {
                ownAnchor
            } else {
                fragmentAnchorViewIfPresent
            }
        } else {
            // No fragment anchor, so the activity's own anchor is used, which may itself be null.
            snackAnchor
        }

        return higherViewIfBothPresent
    }
}
