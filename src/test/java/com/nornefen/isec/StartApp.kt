package com.nornefen.isec

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The start command (README): starts the app's launcher activity under Robolectric against the
 * backend stand-in, and leaves a screenshot and the visible texts of the first screen in
 * target/start. Not a test: surefire runs it only when it is named.
 */
@RunWith(AppTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val activity = TestFlows.launchMain().get()
        val root = activity.window.decorView
        // The decor view is sized after setup, so the bitmap covers the whole window.
        val screen = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(screen))
        val dir = File("target/start").apply { mkdirs() }
        // PNG is lossless, so the quality of 100 has no effect.
        File(dir, "screen.png").outputStream().use { screen.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val texts = mutableListOf<String>()
        fun collect(view: View) {
            // A hidden view and everything inside it is skipped.
            if (!view.isShown) return
            // Hints are put in brackets to tell them apart from the texts shown in the views.
            if (view is TextInputLayout) view.hint?.let { texts += "[$it]" }
            if (view is TextView && view.text.isNotEmpty()) texts += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        collect(root)
        // Each text goes on its own line, and the file ends with a newline.
        File(dir, "screen.txt").writeText(texts.joinToString("\n", postfix = "\n"))
        println("${activity.javaClass.simpleName} against ${AppTestRunner.backend.baseUri()}; first screen:\n" +
                texts.joinToString("\n") + "\nscreenshot: ${File(dir, "screen.png").absolutePath}")
    }
}
