/*
 * Drives the crop screen opened from the encrypt screen, with TestFlows supplying the launched
 * activity, the clicks and the waits. openCrop reaches a UCropFragment whose crop view already
 * holds its bitmap. encryptImage reads back both the encrypt fragment's working file and its
 * preview ImageView, so the two sizes can be compared. After a 2x zoom, done must save a crop
 * smaller than the 400x300 original, and the preview must match it. Cancel must leave both at
 * 400x300.
 */
package com.nornefen.isec.ucrop

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageButton
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import com.nornefen.isec.AppTestRunner
import com.nornefen.isec.R
import com.nornefen.isec.TestFlows
import com.nornefen.isec.TestFlows.nav
import com.nornefen.isec.TestFlows.screen
import com.nornefen.isec.ui.MainActivity
import com.nornefen.isec.ui.dashboard.EncryptImageFragment
import com.yalantis.ucrop.view.UCropView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class UCropFragmentTest {
    /** Taps crop on the encrypt screen and waits until the crop view shows the picked image. */
    private fun openCrop(): Pair<MainActivity, UCropFragment> {
        val activity = TestFlows.encryptScreen().get()
        TestFlows.click(activity.findViewById(R.id.image_crop))
        val crop = activity.screen as UCropFragment
        val cropView = crop.requireView().findViewById<UCropView>(R.id.ucrop).cropImageView
        // The bitmap is not yet set when the fragment appears; cropping before viewBitmap is
        // non-null would act on an empty view.
        TestFlows.waitFor("the image in the crop view") { cropView.viewBitmap != null }
        return activity to crop
    }

    /** The encrypt screen's working file and preview, as (width, height) pairs. */
    private fun encryptImage(activity: MainActivity): Pair<Pair<Int, Int>, Pair<Int, Int>> {
        val encrypt = activity.screen as EncryptImageFragment
        // Decodes the file at tempFileName afresh, so the size is what was written to disk, not
        // what a view displays.
        val file = BitmapFactory.decodeFile(encrypt.tempFileName)
        val preview = (activity.findViewById<ImageView>(R.id.image_selected).drawable as BitmapDrawable).bitmap
        return (file.width to file.height) to (preview.width to preview.height)
    }

    @Test
    fun doneSavesTheZoomedCropAndTheEncryptScreenShowsIt() {
        val (activity, crop) = openCrop()
        val ucrop = crop.requireView().findViewById<UCropView>(R.id.ucrop)
        // Doubling the current scale shrinks the visible crop window, so the saved result is
        // expected to be smaller on both sides.
        ucrop.cropImageView.zoomInImage(ucrop.cropImageView.currentScale * 2)
        // Lets the zoom settle before the menu action reads the crop window.
        TestFlows.idle()
        // Fires the toolbar's crop menu item directly, as tapping done would.
        crop.requireView().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_crop, 0)
        TestFlows.waitFor("back on the encrypt screen") { activity.screen is EncryptImageFragment }
        val (file, preview) = encryptImage(activity)
        assertTrue("cropped $file", file.first < 400 && file.second < 300)
        assertEquals(file, preview)

        // The next picture to encrypt is that picture, not the last crop.
        activity.nav.popBackStack(R.id.DashboardFragment, false)
        TestFlows.idle()
        TestFlows.pickFromGallery(activity, TestFlows.picture(200, 100, "next.png"))
        // A 200x100 pick must be saved and shown at 200x100, proving the earlier crop is not
        // carried over.
        assertEquals((200 to 100) to (200 to 100), encryptImage(activity))
    }

    @Test
    fun cancelLeavesTheOriginal() {
        val (activity, crop) = openCrop()
        val toolbar = crop.requireView().findViewById<Toolbar>(R.id.toolbar)
        // Takes the toolbar's first ImageButton child as the cancel button; first throws if there
        // is none.
        TestFlows.click((0 until toolbar.childCount).map(toolbar::getChildAt).first { it is ImageButton })
        assertTrue(activity.screen is EncryptImageFragment)
        assertEquals((400 to 300) to (400 to 300), encryptImage(activity))
    }
}
