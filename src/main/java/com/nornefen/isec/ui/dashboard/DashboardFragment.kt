/*
 * Shows the user's login, balance and subscription, and routes from the dashboard to the encrypt,
 * decrypt, subscription, top-up, order and settings screens. Encrypt and decrypt are both gated on
 * the subscription end date: when fewer than ten whole minutes remain, a toast is shown instead
 * and the end-date label turns red. Encrypt opens a bottom sheet whose two callbacks lead either
 * to the system photo picker or to the camera path. The camera path goes through
 * isPermissionGranted and the activity view model's permissionResult flow, then a capture intent
 * that writes into a temp file. Both image sources end by navigating to the image-encryption
 * screen with a URI string under KEY_DASHBORD_ENC_URI, while account labels are refilled whenever
 * accountInfo reports Success.
 */
package com.nornefen.isec.ui.dashboard

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.nornefen.isec.Consts
import com.nornefen.isec.Extensions.debouncedOnClickListener
import com.nornefen.isec.R
import com.nornefen.isec.ResponseState
import com.nornefen.isec.Utils
import com.nornefen.isec.databinding.FragmentDashboardBinding
import com.nornefen.isec.ui.ActivityViewModel
import com.nornefen.isec.ui.BaseFragment
import java.io.File
import java.io.IOException
import kotlinx.coroutines.launch

class DashboardFragment : BaseFragment(R.layout.fragment_dashboard) {

    private val binding by fragmentProperty.bindingByView { FragmentDashboardBinding.bind(it) }

    private val activityViewModel: ActivityViewModel by activityViewModels()

    /**
     * Absolute path of the file the camera is told to write into; set just before capture starts
     * and read back in onActivityResult.
     */
    private var tempFileName: String? = null
    /**
     * Holds the last URI returned by the photo picker.
     */
    private var tempUri: Uri? = null

    /**
     * Registered in a field initializer so the launcher exists before the fragment is started,
     * which the Activity Result API requires.
     */
    private val pickImageMedia =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) {
                tempUri = uri
                // The picked URI is passed as a string under the same key the camera path uses, so
                // the target screen gets a single argument whichever source was used.
                findNavController().navigate(
                    R.id.EncryptImageFragment, bundleOf(Consts.KEY_DASHBORD_ENC_URI to uri.toString())
                )
            } else {
                Log.d("PhotoPicker", "No media selected")
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindMenu()
        // Starts the account fetch; its outcome arrives later through accountInfo, collected
        // below.
        activityViewModel.getAccountData()

        binding.encryptButton.setOnClickListener (debouncedOnClickListener(){
            // No subscription end date counts as long expired, so the gate below blocks it too.
            val subscribeEnd = activityViewModel.getSubscribeEnd() ?: "1970-01-01"
            Log.e("", "onViewCreated: ${Utils.convertToTimeStampYYMMDD(subscribeEnd)}")
            // Example: an end timestamp 9 min 59 s ahead gives 599000 ms, and integer division
            // yields 9 minutes, so the action is blocked; any past date gives a negative value and
            // is blocked too.
            val difference = Utils.convertToTimeStampYYMMDD(subscribeEnd) - System.currentTimeMillis()
            val minutes = (difference / 1000 / 60)
            if (minutes < 10) {
                binding.accountSubscribeEndTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.red_color_picker))
                Toast.makeText(
                    requireContext(),
                    String.format(requireContext().getString(R.string.expired_subscription), activityViewModel.getSubscribeEnd()),
                    Toast.LENGTH_LONG,
                ).show()
            } else {
                // The two function references are the gallery and camera choices offered in the
                // sheet.
                SelectSourceBottomSheetDialog(::selectedMedia, ::selectImageFromCamera)
                    .show(childFragmentManager, tag)
            }
        })

        binding.decryptButton.setOnClickListener(debouncedOnClickListener(){
            // Same gate as the encrypt button, with the same 1970 default when no end date is
            // known.
            val subscribeEnd = activityViewModel.getSubscribeEnd() ?: "1970-01-01"
            Log.e("", "onViewCreated: ${Utils.convertToTimeStampYYMMDD(subscribeEnd)}")
            val difference = Utils.convertToTimeStampYYMMDD(subscribeEnd) - System.currentTimeMillis()
            val minutes = (difference / 1000 / 60)
            if (minutes < 10) {
                binding.accountSubscribeEndTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.red_color_picker))
                Toast.makeText(
                requireContext(),
                String.format(requireContext().getString(R.string.expired_subscription), activityViewModel.getSubscribeEnd()),
                Toast.LENGTH_LONG,
                ).show()
            } else {
                findNavController().navigate(
                    R.id.action_DashboardFragment_to_DecryptFragment
                )
            }
        })
        binding.containerSubscribe.setOnClickListener (debouncedOnClickListener() {
            findNavController().navigate(
                R.id.action_DashboardFragment_to_SubscriptionFragment
            )
        })
        binding.topUpButton.setOnClickListener (debouncedOnClickListener() {
            findNavController().navigate(
                R.id.action_DashboardFragment_to_CurrencyFragment
            )
        })
        binding.infoOrderButton.setOnClickListener(debouncedOnClickListener() {
            findNavController().navigate(
                R.id.action_DashboardFragment_to_OrderFragment
            )
        })

        reInitViewData()

        lifecycleScope.launch {
            // Collection runs only while the view is resumed; both collectors are cancelled on
            // pause and restarted on resume.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                launch {
                    // Null means no answer yet, so only an explicit true starts the camera and
                    // only an explicit false shows the toast.
                    activityViewModel.permissionResult.collect(){ isPermissionGranted ->
                        if (isPermissionGranted == true) dispatchTakePictureIntent()
                        else if (isPermissionGranted == false) Toast.makeText(
                            context,
                            getString(R.string.permission_not_granted),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
                launch {
                    activityViewModel.accountInfo.collect { result ->
                        when (result) {
                            is ResponseState.Error -> Toast.makeText(context, result.messageError, Toast.LENGTH_LONG).show()
                            // Null is handled like Loading, so nothing changes until a final state
                            // arrives.
                            ResponseState.Loading, null -> Unit
                            ResponseState.Success -> {
                                // Labels are rebuilt from the view model getters, which hold the
                                // freshly loaded account.
                                reInitViewData()
                            }
                            ResponseState.None -> {

                            }

                        }
                    }
                }
            }
        }
    }

    /**
     * Fills the account labels from the view model's current values; it runs once on view creation
     * and again after each successful account load.
     */
    private fun reInitViewData(){
        binding.profileIdTextView.text =
            String.format(
                getString(R.string.account_login), activityViewModel.getLogin()
            )
        binding.accountBalanceTextView.text =
            String.format(
                getString(R.string.balance_account),
                activityViewModel.getBalance() + " USDT"
            )
        binding.accountSubscribeEndTextView.text =
            String.format(
                getString(R.string.subscribe_end_title),
                activityViewModel.getSubscribeEnd()
            )
        binding.accountSubscribeNameTextView.text =
            String.format(
                getString(R.string.subscribe_name_title),
                activityViewModel.getSubscribeName()
            )
        val subscribeEnd = activityViewModel.getSubscribeEnd()
        // A missing end date is always shown in red.
        if (subscribeEnd == null) {
            binding.accountSubscribeEndTextView.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.red_color_picker)
            )
        } else {
            // Uses convertToTimeStamp, not the YYMMDD parser used by the button gates. Example: 7
            // days 23 hours ahead divides down to 7, so the label turns red; 8 full days gives 8
            // and the normal theme color.
            val difference = Utils.convertToTimeStamp(subscribeEnd) - System.currentTimeMillis()
            val days = (difference / 1000 / 60 / 60 / 24)
            if (days <= 7) {
                binding.accountSubscribeEndTextView.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.red_color_picker)
                )
            } else {
                binding.accountSubscribeEndTextView.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.md_theme_onSurface)
                )
            }
        }
    }

    private fun bindMenu() {
        // Tying the provider to viewLifecycleOwner and RESUMED removes the menu when the view is
        // destroyed, so recreating the view does not add a second copy.
        requireActivity().addMenuProvider(
            object : MenuProvider {

                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    menuInflater.inflate(R.menu.menu_main, menu)
                }

                // Returns true only for the settings item; false leaves other items to other
                // handlers.
                override fun onMenuItemSelected(menuItem: MenuItem): Boolean = when (menuItem.itemId) {
                    R.id.settings -> {
                        findNavController().navigate(R.id.action_DashboardFragment_to_SettingsFragment)
                        true
                    }

                    else -> false
                }
            }, viewLifecycleOwner, Lifecycle.State.RESUMED
        )
    }

    private fun selectedMedia() {
        // ImageOnly limits the picker to images; the choice comes back in the pickImageMedia
        // callback.
        pickImageMedia.launch(
            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
        )
    }

    private fun selectImageFromCamera() {
        // Nothing more happens here; the camera starts only when permissionResult later emits
        // true.
        isPermissionGranted(Manifest.permission.CAMERA)
    }

    private fun dispatchTakePictureIntent() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // When no app can handle image capture, resolveActivity returns null and the whole block
        // is skipped.
        intent.resolveActivity(activity?.packageManager!!)?.also {

            val imageFile: File? = try {
                // The path is stored before the camera runs, because the result callback only
                // receives the request code, not the file.
                activityViewModel.getTempFileForCameraImage().also { file ->
                    tempFileName = file?.absolutePath
                }
            } catch (ex: IOException) {
                // A failure to create the file yields null, which skips launching the camera
                // below.
                null
            }

            // Continue only if the File was successfully created
            imageFile?.also {
                // The authority is built from the package name and must match the file provider
                // declared for the app, otherwise getUriForFile throws.
                val photoURI: Uri = FileProvider.getUriForFile(
                    requireContext(),
                    "${requireContext().packageName}.provider",
                    it
                )
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                // The request code is the one onActivityResult checks to recognise a capture
                // result.
                startActivityForResult(
                    intent, Consts.REQUEST_IMAGE_CAPTURE
                )
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // Only a successful capture with this request code navigates; a cancelled capture or
            // any other request does nothing.
            resultCode == Activity.RESULT_OK && requestCode == Consts.REQUEST_IMAGE_CAPTURE -> run {
                // Because run is inline, this return leaves onActivityResult itself.
                if (tempFileName == null) return
                val file = File(tempFileName!!)
                // Passes a file-scheme URI built from the stored path rather than the provider URI
                // handed to the camera, under the same key the picker path uses.
                findNavController().navigate(
                    R.id.action_DashboardFragment_to_EncryptImageFragment, bundleOf(
                        Consts.KEY_DASHBORD_ENC_URI to Uri.fromFile(file).toString()
                    )
                )
            }

        }
    }
}
