/*
 * Hilt-injected base fragment that keeps its host BaseActivity between onAttach and onDetach and
 * shows snackbars through it. It also reports permission outcomes to the shared ActivityViewModel.
 * isPermissionGranted emits true at once when the permission is already held. Otherwise it
 * launches the system request, whose callback emits the combined result.
 */
package com.nornefen.isec.ui

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.fragment.app.activityViewModels
import com.google.android.material.snackbar.Snackbar
import com.nornefen.isec.data.datawrapper.fragmentProperty
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
abstract class BaseFragment(@LayoutRes layoutId: Int) : Hilt_BaseFragment(layoutId) {

    protected var baseActivity: BaseActivity? = null

    protected val fragmentProperty by fragmentProperty()

    /**
     * Holds the last snackbar shown, via fragmentProperty's view-lifecycle delegate.
     */
    protected var snackbar by fragmentProperty.delegateViewLifecycle<Snackbar?>()

    private val activityViewModel: ActivityViewModel by activityViewModels()

    open val snackbarAnchor: View? = null

    /**
     * Registration has to happen while the fragment is being created, which is why it is a
     * property initializer rather than a call made on demand.
     */
    private val permReqLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { results ->
            val granted = results.all { it.value }
            if (granted) {
                activityViewModel.emitPermissionState(true)
            } else {
                activityViewModel.emitPermissionState(false)
            }
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that is not a BaseActivity leaves this null; snackbar() then stores null and
        // nothing is shown.
        baseActivity = context as? BaseActivity
    }

    protected fun snackbar(
        message: String,
        duration: Int = Snackbar.LENGTH_SHORT,
        action: SnackbarAction? = null,
        colorInt: Int? = null,
    ) {
        snackbar = baseActivity?.snackbar(message, duration, action, colorInt)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        baseActivity = null
        super.onDetach()
    }

    private fun hasPermissions(context: Context, permissions: Array<String>): Boolean =
        permissions.all {
            ActivityCompat.checkSelfPermission(
                context,
                it
            ) == PackageManager.PERMISSION_GRANTED
        }

    /**
     * Returns nothing despite its name; the outcome arrives only through emitPermissionState, and
     * one permission is checked per call.
     */
    protected fun isPermissionGranted(permission: String) {
        if (hasPermissions(requireContext(), arrayOf(permission))) {
            activityViewModel.emitPermissionState(true)
        } else {
            permReqLauncher.launch(arrayOf(permission))
        }
    }
}
