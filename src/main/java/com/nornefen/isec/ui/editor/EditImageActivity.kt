/*
 * Loads the image from the path extra into a PhotoEditorView and builds a PhotoEditor on it; the
 * tool list then decides how edits reach that editor. Each tool either switches the editor's mode
 * or opens a sheet or dialog whose callback calls into it. The brush and shape sheets report
 * through the Properties methods, which all change one shared ShapeBuilder. Filters and rotation
 * both go through setFilterEffect. The activity finishes with RESULT_OK only after saveAsFile
 * reports success.
 */
package com.nornefen.isec.ui.editor

import android.content.Intent
import android.media.effect.EffectFactory
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.nornefen.isec.Consts
import com.nornefen.isec.R
import com.nornefen.isec.databinding.ActivityEditImageBinding
import ja.burhanrashid52.photoeditor.CustomEffect
import ja.burhanrashid52.photoeditor.PhotoEditor
import ja.burhanrashid52.photoeditor.TextStyleBuilder
import ja.burhanrashid52.photoeditor.shape.ShapeBuilder
import ja.burhanrashid52.photoeditor.shape.ShapeType
import java.io.File

/**
 * Edits the image whose path arrives in [Consts.KEY_BOUNDLE_URI_IMAGE] with PhotoEditor: brush and
 * shapes, text, eraser, filters, emoji, stickers and rotation, with undo and redo. Save writes the
 * result into files/my_images and returns its path in "image_edited"; close returns nothing.
 */
class EditImageActivity : AppCompatActivity(), ShapeBSFragment.Properties {

    /**
     * Inflated on first read, which is setContentView in onCreate.
     */
    private val binding by lazy { ActivityEditImageBinding.inflate(layoutInflater) }
    /**
     * Set in onCreate before any listener that uses it is wired.
     */
    private lateinit var photoEditor: PhotoEditor
    /**
     * One builder for the activity's life: colour, opacity, size and type from the sheets add up,
     * and the whole builder is sent to PhotoEditor again after each change.
     */
    private val shapeBuilder = ShapeBuilder()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The extra must be a file path; without it the !! throws.
        binding.photoEditorView.source.setImageURI(Uri.fromFile(File(intent.getStringExtra(Consts.KEY_BOUNDLE_URI_IMAGE)!!)))
        // Pinch scaling of added text is enabled here.
        photoEditor = PhotoEditor.Builder(this, binding.photoEditorView).setPinchTextScalable(true).build()

        binding.rvConstraintTools.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // Each tap on a tool goes to onToolSelected.
        binding.rvConstraintTools.adapter = EditingToolsAdapter(::onToolSelected)
        // Filters draw through the library's OpenGL view over the image.
        binding.rvFilterView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // The picked filter goes straight to PhotoEditor.
        binding.rvFilterView.adapter = FilterViewAdapter { photoEditor.setFilterEffect(it) }

        binding.imgUndo.setOnClickListener { photoEditor.undo() }
        binding.imgRedo.setOnClickListener { photoEditor.redo() }
        binding.imgClose.setOnClickListener {
            // A cancelled result carries no intent, so the caller gets no path.
            setResult(RESULT_CANCELED)
            finish()
        }
        binding.imgSave.setOnClickListener { saveImage() }
    }

    private fun onToolSelected(toolType: ToolType) {
        // The tool's label is shown first; the eraser case writes its own label over it.
        binding.txtCurrentTool.setText(toolType.label)
        // The filter list shows only for FILTER; any other tool hides it again.
        binding.rvFilterView.visibility = if (toolType == ToolType.FILTER) View.VISIBLE else View.GONE
        when (toolType) {
            ToolType.BRUSH -> {
                photoEditor.setBrushDrawingMode(true)
                // Brush sets the shared builder's type back to Brush and keeps the colour, opacity
                // and size chosen before.
                photoEditor.setShape(shapeBuilder.withShapeType(ShapeType.Brush))
                show(PropertiesBSFragment().also { it.properties = this })
            }
            ToolType.SHAPE -> {
                photoEditor.setBrushDrawingMode(true)
                // The shape tool reuses the builder as it stands, so the last shape type picked
                // stays active.
                photoEditor.setShape(shapeBuilder)
                show(ShapeBSFragment().also { it.properties = this })
            }
            ToolType.TEXT -> show(TextEditorDialogFragment().also {
                it.onTextDone = { text, colorCode ->
                    photoEditor.addText(text, TextStyleBuilder().apply { withTextColor(colorCode) })
                }
            })
            ToolType.ERASER -> {
                photoEditor.brushEraser()
                binding.txtCurrentTool.setText(R.string.label_eraser_mode)
            }
            // FILTER needs nothing here, since the list was made visible above.
            ToolType.FILTER -> {}
            ToolType.EMOJI -> show(EmojiBSFragment().also { it.onEmojiClick = photoEditor::addEmoji })
            ToolType.STICKER -> show(StickerBSFragment().also { it.onStickerClick = photoEditor::addImage })
            // The rotation is the library's custom effect, drawn like the filters.
            ToolType.ROTATE -> show(CustomEffectBSFragment().also {
                // Each move of the seek bar builds a new rotate effect, with the bar's value as
                // the angle.
                it.onRotate = { angle ->
                    photoEditor.setFilterEffect(CustomEffect.Builder(EffectFactory.EFFECT_ROTATE).setParameter("angle", angle).build())
                }
            })
        }
    }

    /**
     * The sheet's class name is the fragment tag.
     */
    private fun show(sheet: DialogFragment) = sheet.show(supportFragmentManager, sheet.javaClass.simpleName)

    override fun onColorChanged(colorCode: Int) = photoEditor.setShape(shapeBuilder.withShapeColor(colorCode))

    override fun onOpacityChanged(opacity: Int) = photoEditor.setShape(shapeBuilder.withShapeOpacity(opacity))

    override fun onShapeSizeChanged(shapeSize: Int) = photoEditor.setShape(shapeBuilder.withShapeSize(shapeSize.toFloat()))

    /**
     * A picked shape type replaces only the type in the shared builder.
     */
    override fun onShapePicked(shapeType: ShapeType) = photoEditor.setShape(shapeBuilder.withShapeType(shapeType))

    private fun saveImage() {
        // Kept in the app's internal files directory; mkdirs also creates any missing parent
        // directories.
        val storageDir = File("${filesDir.absolutePath}/my_images")
        if (!storageDir.exists()) { storageDir.mkdirs() }
        // createTempFile puts a generated part between the prefix and suffix, so each save gets a
        // new edited_ file ending in .png.
        val file = File.createTempFile("edited_", ".png", storageDir)
        photoEditor.saveAsFile(file.absolutePath, object : PhotoEditor.OnSaveListener {
            override fun onSuccess(imagePath: String) {
                // The path returned is the one PhotoEditor reports for the saved file.
                setResult(RESULT_OK, Intent().putExtra("image_edited", imagePath))
                finish()
            }

            override fun onFailure(exception: Exception) {
                // On failure the activity stays open, so the user can save again.
                Toast.makeText(this@EditImageActivity, exception.message, Toast.LENGTH_LONG).show()
            }
        })
    }
}
