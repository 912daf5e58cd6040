/*
 * Copies the image whose URI arrives as a fragment argument into a private my_images folder, shows
 * it, and lets the user crop it with UCrop, edit it in EditImageActivity, pick a lifetime and
 * enter a password before handing all three to the shared activity view model's uploadFile. The
 * path of the image currently shown lives in tempFileName and is replaced by the initial copy, by
 * paths emitted on the view model's imageUri flow and by the editor's result. Because imageUri is
 * shared across the activity, this screen pushes its own paths into it so the collector does not
 * bring back an older picture. The view model's upload result decides the exit: a URL opens the QR
 * screen, an error opens a full-screen dialog.
 */
package com.nornefen.isec.ui.dashboard

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.net.toUri
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.nornefen.isec.Consts
import com.nornefen.isec.Extensions
import com.nornefen.isec.R
import com.nornefen.isec.databinding.FragmentEncryptBinding
import com.yalantis.ucrop.UCrop
import com.nornefen.isec.ui.ActivityViewModel
import com.nornefen.isec.ui.editor.EditImageActivity
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

@AndroidEntryPoint
class EncryptImageFragment : Hilt_EncryptImageFragment(R.layout.fragment_encrypt) {
    private val binding by fragmentProperty.bindingByView(FragmentEncryptBinding::bind)
    /**
     * Scoped to the host activity, so this instance is shared with the other fragments of that
     * activity and outlives this fragment's view.
     */
    private val activityViewModel: ActivityViewModel by activityViewModels()

    private var isOpen = false
    private val closeAnim by lazy { AnimationUtils.loadAnimation(context, R.anim.fab_close) }
    private val openAnim by lazy { AnimationUtils.loadAnimation(context, R.anim.fab_open) }
    private val openClock by lazy { AnimationUtils.loadAnimation(context, R.anim.fab_rotate_clock) }
    private val antiClock by lazy { AnimationUtils.loadAnimation(context, R.anim.fab_rotate_anticlock) }
    /**
     * Maps the labels shown in the lifetime dialog to milliseconds, e.g. "3 days" is 3 ×
     * 86,400,000 = 259,200,000. mapOf keeps insertion order, so the dialog's item indexes follow
     * this order. All four values differ, so a value identifies exactly one label.
     */
    private val dataMap: Map<String, Long> = mapOf(
        "1 day" to (24 * 60 * 60 * 1000L), // 1 day in milliseconds
        "3 days" to (3 * 24 * 60 * 60 * 1000L), // 3 days in milliseconds
        "7 days" to (7 * 24 * 60 * 60 * 1000L), // 7 days in milliseconds
        "30 days" to (30 * 24 * 60 * 60 * 1000L) // 30 days in milliseconds
    )
    /**
     * Holds a value from dataMap, not a label. Encryption is refused while this is null.
     */
    private var selectedOption: Long? = null // Nothing selected by default
    private var bundleUri: String? = null
    private var imageUri: Uri? = null
    /**
     * Absolute path of the image that crop, edit and upload all read from.
     */
    internal var tempFileName: String? = null

    /**
     * File.createTempFile adds random digits after the JPEG_ plus yyyyMMdd_HHmmss prefix, so two
     * calls within the same second still get distinct .png files. The new path is also recorded in
     * tempFileName.
     */
    private fun createImageFile(): File {
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val storageDir = File("${requireContext().filesDir.absolutePath}/my_images")
        if (!storageDir.exists()) { storageDir.mkdirs() }
        val image = File.createTempFile("JPEG_${timeStamp}_", ".png", storageDir)
        tempFileName = image.absolutePath
        return image
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read once per fragment instance in onCreate, so the URI stays available when the view is
        // recreated after returning from another destination.
        bundleUri = arguments?.getString(Consts.KEY_DASHBORD_ENC_URI, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The crop writes to a new, empty capture_crop_ file, so the source at tempFileName is
        // left unchanged. Rather than starting UCrop's own activity, its intent extras become the
        // arguments of the UCropFragment destination.
        binding.imageCrop.setOnClickListener(Extensions.debouncedOnClickListener {
            val tempFolder = File("${binding.root.context.filesDir.absolutePath}/my_images")
            if (!tempFolder.exists()) { tempFolder.mkdirs() }
            val tempFile = File(tempFileName)
            val cacheFile = File.createTempFile("capture_crop_", ".png", tempFolder)
            // Freestyle cropping is disabled, so the crop frame keeps a fixed aspect ratio. PNG is
            // lossless, so the quality of 100 does not change the output.
            val crop = UCrop.of(Uri.fromFile(tempFile), Uri.fromFile(cacheFile))?.withOptions(UCrop.Options().apply {
                setCompressionFormat(Bitmap.CompressFormat.PNG)
                setCompressionQuality(100)
                setHideBottomControls(false)
                setFreeStyleCropEnabled(false)
            })
            findNavController().navigate(R.id.UCropFragment, crop?.getIntent(binding.root.context)?.extras)
        })

        binding.imageEdit.setOnClickListener(Extensions.debouncedOnClickListener {
            val tempFolder = File("${binding.root.context.filesDir.absolutePath}/my_images")
            if (!tempFolder.exists()) { tempFolder.mkdirs() }
            val intent = Intent(binding.root.context, EditImageActivity::class.java)
            // The editor gets a plain file path, not a URI. Its output returns through
            // onActivityResult under REQUEST_EDITED_FILE.
            intent.putExtra(Consts.KEY_BOUNDLE_URI_IMAGE, tempFileName)
            startActivityForResult(intent, Consts.REQUEST_EDITED_FILE)
        })

        binding.spinnerTime.setOnClickListener(Extensions.debouncedOnClickListener { showDialogLifeTime() })

        // Checks run in order: lifetime first, then a non-empty password of at least 10
        // characters. A 9-character password only shows a toast. uploadFile is called only when
        // every check passes.
        binding.buttonEncrypt.setOnClickListener(Extensions.debouncedOnClickListener {
            val password = binding.editTextPass.text.toString()
            if (selectedOption == null) {
                binding.textInputPass.isErrorEnabled = true
                Toast.makeText(context, getString(R.string.life_time_error), Toast.LENGTH_LONG).show()
                binding.editTextPass.setError("")
                return@debouncedOnClickListener
            }
            when {
                password.isNotEmpty() -> {
                    if (password.length < 10) {
                        Toast.makeText(context, getString(R.string.password_small), Toast.LENGTH_LONG).show()
                    } else {
                        activityViewModel.uploadFile(password, selectedOption!!, tempFileName!!)
                    }
                }

                else -> {
                    binding.textInputPass.isErrorEnabled = true; Toast.makeText(context, "Please enter password!", Toast.LENGTH_LONG).show()
                }
            }
        })

        // lifecycleScope belongs to the fragment, but repeatOnLifecycle on the view's lifecycle
        // cancels both collectors when the view leaves RESUMED and restarts them on each resume.
        // They therefore start only after the binding block below has run.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                launch {
                    // Each non-null path becomes the current image and is decoded at full size
                    // (sample size 1) as a mutable bitmap. If the file is missing, tempFileName
                    // still changes but the displayed picture stays as it was.
                    activityViewModel.imageUri.collect { path ->
                        if (path != null) {
                            binding.imageEdit.visibility = View.VISIBLE
                            binding.imageCrop.visibility = View.VISIBLE
                            tempFileName = path
                            // Load the saved image from the file
                            val context = binding.imageSelected.context
                            val file = File(path)
                            val bitmap = if (file.exists()) ImageDecoder.decodeBitmap(
                                ImageDecoder.createSource(
                                    context.contentResolver,
                                    Uri.fromFile(file)
                                )
                            ) { decoder: ImageDecoder, _: ImageDecoder.ImageInfo, _: ImageDecoder.Source ->
                                decoder.setTargetSampleSize(1)
                                decoder.isMutableRequired = true
                            }
                            else null
                            if (bitmap != null) {
                                binding.imageSelected.setImageDrawable(null)
                                binding.imageSelected.visibility = View.VISIBLE
                                binding.buttonEncrypt.visibility = View.VISIBLE
                                binding.imageSelected.setImageBitmap(bitmap)
                            }
                        }
                    }
                }
                launch {
                    activityViewModel.uploadFileResult.collect { up ->
                        if (up != null) {
                            val error = up.errorResponse
                            val url = up.successResponse
                            // Success requires a non-empty URL and no error, and failure the
                            // reverse. A result with both or neither is ignored.
                            if (!url.isNullOrEmpty() && error.isNullOrEmpty()) {
                                // Success
                                val bundle = Bundle().apply {
                                    putString(Consts.URL_FOR_QR_FRAGMENT, up.successResponse)
                                }
                                // Popping DashboardFragment inclusively means Back from the QR
                                // screen does not return to this flow.
                                val navOptions = NavOptions.Builder()
                                    .setPopUpTo(R.id.DashboardFragment, inclusive = true)
                                    .build()
                                findNavController().navigate(R.id.QRFragment, bundle, navOptions)
                            } else if (!error.isNullOrEmpty() && url.isNullOrEmpty()) {
                                // Error
                                val textDialog = getString(R.string.error_upload_image, error)
                                showFullScreenDialogError(textDialog)
                            }
                        }
                    }
                }
            }
        }

        // Runs synchronously in onViewCreated each time the view is created. It always makes a
        // fresh capture_ copy of the argument URI and points tempFileName at it.
        binding.apply {
            val uri = Uri.parse(bundleUri)
            imageEdit.visibility = View.VISIBLE
            imageCrop.visibility = View.VISIBLE
            val path = "${requireContext().filesDir.absolutePath}/my_images"
            val storageDir = File(path)
            if (!storageDir.exists()) { storageDir.mkdirs() }
            val cacheFile: File = File.createTempFile("capture_", ".png", storageDir)
            // A new screen starts from its own picture, not from the last crop or edit that the
            // shared imageUri still holds.
            if (tempFileName == null) activityViewModel.notifyUriImage(cacheFile.absolutePath)
            tempFileName = cacheFile.absolutePath
            // Copies the raw bytes of the argument URI into the private file. If the resolver
            // returns no stream, the copy stays empty.
            val inputStream = context?.contentResolver?.openInputStream(uri!!)
            FileOutputStream(cacheFile).use { fileOut -> inputStream?.use { it.copyTo(fileOut) } }
            // The preview is decoded from the argument URI itself, not from the copy just written.
            val bitmap = ImageDecoder.decodeBitmap(
                ImageDecoder.createSource(
                    binding.imageSelected.context.contentResolver,
                    uri!!
                )
            ) { decoder: ImageDecoder, _: ImageDecoder.ImageInfo, _: ImageDecoder.Source ->
                decoder.setTargetSampleSize(1)
                decoder.isMutableRequired = true
            }
            imageEdit.visibility = View.VISIBLE
            imageCrop.visibility = View.VISIBLE

            binding.imageSelected.setImageDrawable(null)
            binding.imageSelected.visibility = View.VISIBLE
            binding.buttonEncrypt.visibility = View.VISIBLE
            binding.imageSelected.setImageBitmap(bitmap)
        }
    }

    /**
     * Closing the dialog navigates up before dismissing, so an upload error always leaves this
     * screen.
     */
    @SuppressLint("InflateParams") internal fun showFullScreenDialogError(textTitle: String) {
        val dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_full_screen, null)
        val dialogBuilder = MaterialAlertDialogBuilder(requireContext(), R.style.AppTheme_FullScreenDialog_Subscribe)
        dialogBuilder.setView(dialogView)
        val dialog: AlertDialog = dialogBuilder.create()
        val dialogImage = dialogView.findViewById<ImageView>(R.id.dialog_image)
        dialogView.findViewById<TextView>(R.id.text_dialog)?.text = textTitle
        val closeButton = dialogView.findViewById<MaterialButton>(R.id.dialog_button)
        dialogImage?.setImageResource(R.drawable.error_logo)
        // Set click listener for the close button
        closeButton?.setOnClickListener { findNavController().navigateUp();dialog.dismiss() }
        // Show the dialog
        if (!dialog.isShowing) dialog.show()
    }

    private fun showDialogLifeTime() {
        val timeOptions = dataMap.keys.toTypedArray()
        // Finds the label whose value equals selectedOption and takes its index, e.g. 259,200,000
        // gives "3 days" and index 1. With nothing chosen, indexOf(null) gives -1, so no item is
        // checked.
        val selectedOptionIndex = dataMap.keys.indexOf(dataMap.entries.find { it.value == selectedOption }?.key)
        MaterialAlertDialogBuilder(requireContext())
            .setTitle("Chose lifetime")
            .setSingleChoiceItems(timeOptions, selectedOptionIndex) { _, which ->
                selectedOption = dataMap[timeOptions[which]]
            }
            .setPositiveButton("OK") { dialog, _ ->
                selectedOption?.let {
                    val result = dataMap.filter { it.value == selectedOption }
                    val list: List<String> = result.map { it.key }
                    // One matching entry gives "[3 days]", and removing the brackets leaves "3
                    // days".
                    binding.spinnerTime.setText(list.toString().replace("[","").replace("]",""))
                }
                dialog.dismiss()
            }.setNegativeButton("Cancel") { dialog, _ -> dialog.dismiss() }.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored, leaving tempFileName and the preview as they
        // were.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == Consts.REQUEST_EDITED_FILE) {
                val context = binding.root.context
                // A missing "image_edited" extra leaves tempFileName null and returns without
                // touching the preview.
                tempFileName = data?.getStringExtra("image_edited")
                if (tempFileName == null) { return }
                // The imageUri collector replays the last crop on resume; it gets the edit instead.
                activityViewModel.notifyUriImage(tempFileName!!)
                val imageFile = File(tempFileName)
                if (imageFile.exists()) {
                    val bitmap = ImageDecoder.decodeBitmap(ImageDecoder.createSource(context.contentResolver, imageFile.toUri())) { decoder: ImageDecoder, _: ImageDecoder.ImageInfo, _:ImageDecoder.Source ->
                        decoder.setTargetSampleSize(1)
                        decoder.isMutableRequired = true
                    }
                    // The decode runs at once, but the view update is queued on the main looper.
                    Handler(Looper.getMainLooper()).post {
                        binding.imageSelected.setImageDrawable(null)
                        binding.imageSelected.visibility = View.VISIBLE
                        binding.buttonEncrypt.visibility = View.VISIBLE
                        binding.imageSelected.setImageBitmap(bitmap)
                    }
                } else { Toast.makeText(context, "File error", Toast.LENGTH_LONG).show() }
            } else if (requestCode == Consts.REQUEST_IMAGE_CAPTURE) {
                // The image is read from the path already held in tempFileName.
                if (tempFileName == null) { return }
                val imageFile = File(tempFileName)
                if (imageFile.exists()) {
                    binding.imageEdit.visibility = View.VISIBLE
                    binding.imageCrop.visibility = View.VISIBLE
                    val bitmap = ImageDecoder.decodeBitmap(
                        ImageDecoder.createSource(context?.contentResolver!!, imageFile.toUri())
                    ) { decoder: ImageDecoder, _: ImageDecoder.ImageInfo, _: ImageDecoder.Source ->
                        decoder.setTargetSampleSize(1)
                        decoder.isMutableRequired = true
                    }
                    Handler(Looper.getMainLooper()).post {
                        binding.imageSelected.setImageDrawable(null)
                        binding.imageSelected.visibility = View.VISIBLE
                        binding.buttonEncrypt.visibility = View.VISIBLE
                        binding.imageSelected.setImageBitmap(bitmap)
                    }
                } else { Toast.makeText(context, "File error", Toast.LENGTH_LONG).show() }
            }
        }
    }
}
