/*
 * Checks the image editor started from the encrypt screen. Brush and text edits are saved to a new
 * file that the encrypt screen then uses, an edit made after a crop starts from the cropped file,
 * and undo, redo and close leave the encrypt screen's file as it was. Robolectric only records
 * started activities, so openEditor builds EditImageActivity from the intent MainActivity started
 * and steps MainActivity through pause and stop; backToMain restarts it and delivers the editor's
 * result code and intent. Counting exactly red pixels in a rendered view or a saved bitmap shows
 * whether the brush stroke is there.
 */
package com.nornefen.isec.ui.editor

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.nornefen.isec.AppTestRunner
import com.nornefen.isec.Consts
import com.nornefen.isec.R
import com.nornefen.isec.TestFlows
import com.nornefen.isec.TestFlows.screen
import com.nornefen.isec.ui.MainActivity
import com.nornefen.isec.ui.dashboard.EncryptImageFragment
import com.yalantis.ucrop.view.UCropView
import ja.burhanrashid52.photoeditor.DrawingView
import ja.burhanrashid52.photoeditor.PhotoEditorView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(AppTestRunner::class)
class EditImageActivityTest {
    /**
     * The brush colour picked first in drawAndWrite must equal this colour, because the pixel
     * counts compare against it exactly.
     */
    private val red get() = ContextCompat.getColor(TestFlows.app, R.color.red_color_picker)

    /**
     * Taps edit on the encrypt screen and starts the editor with the intent that the tap started,
     * while MainActivity pauses and stops as it does under the editor.
     */
    private fun openEditor(main: ActivityController<MainActivity>): Pair<Intent, EditImageActivity> {
        // The tap starts the editor for a result, and the intent is taken from the record
        // Robolectric keeps.
        TestFlows.click(main.get().findViewById(R.id.image_edit))
        val started = shadowOf(main.get()).nextStartedActivityForResult.intent
        // MainActivity is paused before the editor is set up and stopped only after it, the order
        // in which Android moves an activity behind a new one.
        main.pause()
        val editor = Robolectric.buildActivity(EditImageActivity::class.java, started).setup().get()
        main.stop()
        TestFlows.idle()
        // MainActivity must stay alive behind the editor so that it can receive the result later.
        assertFalse(main.get().isFinishing)
        return started to editor
    }

    /** The editor has finished: MainActivity comes back and gets its result. */
    private fun backToMain(main: ActivityController<MainActivity>, started: Intent, editor: EditImageActivity) {
        // Restart, then the result, then resume: Android delivers an activity result before
        // onResume, and the screen relies on that.
        main.restart()
        shadowOf(main.get()).receiveResult(started, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
        main.resume()
        TestFlows.idle()
    }

    /**
     * Saving runs asynchronously, so the editor is waited on until it finishes; the returned path
     * is read from the "image_edited" extra, and !! fails the test if it is missing.
     */
    private fun EditImageActivity.save(): String {
        TestFlows.click(findViewById(R.id.imgSave))
        TestFlows.waitFor("the edited file") { isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(this).resultCode)
        return shadowOf(this).resultIntent.getStringExtra("image_edited")!!
    }

    /**
     * The tool row is found at the adapter position equal to the enum's ordinal, so the tool list
     * must keep ToolType's order.
     */
    private fun EditImageActivity.tool(tool: ToolType) =
        TestFlows.click(findViewById<RecyclerView>(R.id.rvConstraintTools).findViewHolderForAdapterPosition(tool.ordinal)!!.itemView)

    private fun EditImageActivity.sheet(tool: ToolType): View {
        tool(tool)
        // The tool's sheet is taken to be the most recently added fragment.
        return supportFragmentManager.fragments.last().requireView()
    }

    private val EditImageActivity.editorView get() = findViewById<PhotoEditorView>(R.id.photoEditorView)

    /** A red brush stroke across the image, then a text. */
    private fun drawAndWrite(editor: EditImageActivity) {
        TestFlows.click(editor.sheet(ToolType.BRUSH).findViewById<RecyclerView>(R.id.rvColors).getChildAt(0))
        // The stroke has to go to the DrawingView child of PhotoEditorView, so it is picked out
        // among the children by type.
        val drawing = (0 until editor.editorView.childCount).map(editor.editorView::getChildAt).first { it is DrawingView }
        val time = SystemClock.uptimeMillis()
        // The stroke starts at (20, 20); each of the 10 moves adds (20, 10), so move 10 reaches
        // (220, 120), where the finger lifts.
        drawing.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 20f, 20f, 0))
        for (i in 1..10) drawing.dispatchTouchEvent(MotionEvent.obtain(time, time + i, MotionEvent.ACTION_MOVE, 20f + 20 * i, 20f + 10 * i, 0))
        drawing.dispatchTouchEvent(MotionEvent.obtain(time, time + 11, MotionEvent.ACTION_UP, 220f, 120f, 0))
        val text = editor.sheet(ToolType.TEXT)
        text.findViewById<EditText>(R.id.add_text_edit_text).setText("secret")
        TestFlows.click(text.findViewById(R.id.add_text_done_tv))
    }

    private fun View.redPixels(): Int {
        // The view is drawn into an ARGB_8888 bitmap, so its pixels can be compared with the
        // colour int directly.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { draw(Canvas(it)) }
        return bitmap.count(red)
    }

    /**
     * Only exact matches count, so blended edge pixels are left out; the tests therefore ask for
     * more than 100 rather than a precise number.
     */
    private fun Bitmap.count(color: Int) = IntArray(width * height).also { getPixels(it, 0, width, 0, 0, width, height) }.count { it == color }

    private val MainActivity.preview get() = (findViewById<ImageView>(R.id.image_selected).drawable as BitmapDrawable).bitmap

    @Test
    fun brushAndTextAreSavedAndTheEncryptScreenShowsThem() {
        val main = TestFlows.encryptScreen()
        val (started, editor) = openEditor(main)
        drawAndWrite(editor)
        assertTrue(editor.editorView.redPixels() > 100)
        val path = editor.save()
        // The edited image is a file under the app's my_images folder.
        assertTrue(path.startsWith("${TestFlows.app.filesDir}/my_images/"))

        backToMain(main, started, editor)
        // The encrypt screen now uses the edited file.
        assertEquals(path, (main.get().screen as EncryptImageFragment).tempFileName)
        val saved = BitmapFactory.decodeFile(path)
        assertTrue(saved.count(red) > 100)
        // The saved bitmap is copied to the preview's config first, because sameAs is false when
        // the configs differ.
        assertTrue(main.get().preview.sameAs(saved.copy(main.get().preview.config, false)))
        // The preview must also differ from the original sample picture.
        assertFalse(main.get().preview.sameAs(BitmapFactory.decodeFile(TestFlows.picture().path)))
    }

    @Test
    fun anEditAfterACropStartsFromTheCropAndIsKept() {
        val main = TestFlows.encryptScreen()
        TestFlows.click(main.get().findViewById(R.id.image_crop))
        val crop = main.get().screen.requireView()
        // The crop action is sent only after the crop view has loaded its bitmap.
        TestFlows.waitFor("the crop view") { crop.findViewById<UCropView>(R.id.ucrop).cropImageView.viewBitmap != null }
        crop.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_crop, 0)
        TestFlows.waitFor("back on the encrypt screen") { main.get().screen is EncryptImageFragment }
        // The cropped file becomes the screen's file, and the editor must start from it.
        val cropped = (main.get().screen as EncryptImageFragment).tempFileName

        val (started, editor) = openEditor(main)
        assertEquals(cropped, started.getStringExtra(Consts.KEY_BOUNDLE_URI_IMAGE))
        val path = editor.save()
        backToMain(main, started, editor)
        assertEquals(path, (main.get().screen as EncryptImageFragment).tempFileName)
    }

    @Test
    fun undoRedoThenCloseLeavesTheEncryptScreenUnchanged() {
        val main = TestFlows.encryptScreen()
        val before = (main.get().screen as EncryptImageFragment).tempFileName
        val (started, editor) = openEditor(main)
        drawAndWrite(editor)
        // The count includes the text view added by drawAndWrite.
        val views = editor.editorView.childCount
        TestFlows.click(editor.findViewById(R.id.imgUndo))
        // The first undo removes the text view but leaves the stroke.
        assertEquals(views - 1, editor.editorView.childCount)
        assertTrue(editor.editorView.redPixels() > 100)
        TestFlows.click(editor.findViewById(R.id.imgUndo))
        // The second undo removes the stroke, leaving no red; redo brings it back.
        assertEquals(0, editor.editorView.redPixels())
        TestFlows.click(editor.findViewById(R.id.imgRedo))
        assertTrue(editor.editorView.redPixels() > 100)

        TestFlows.click(editor.findViewById(R.id.imgClose))
        assertTrue(editor.isFinishing)
        // Closing gives RESULT_CANCELED, so MainActivity must keep its file and preview.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(editor).resultCode)
        backToMain(main, started, editor)
        assertEquals(before, (main.get().screen as EncryptImageFragment).tempFileName)
        // No config copy is made here, so the preview must match the decoded sample picture in
        // config as well as pixels.
        assertTrue(main.get().preview.sameAs(BitmapFactory.decodeFile(TestFlows.picture().path)))
    }
}
