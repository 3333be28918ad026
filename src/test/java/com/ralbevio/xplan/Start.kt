/*
 * Visits each bottom-bar page in turn and keeps, for each one, its semantics tree on standard
 * output and its pixels on disk.
 */
package com.ralbevio.xplan

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.printToString
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start (no test): runs XPlan under Robolectric, prints what each page of the main screen shows
 * and writes a screenshot of it to target/xplan-<page>.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    @get:Rule
    val rule = createAndroidComposeRule<XPlan>()

    @Test
    fun start() {
        // The start page is clicked too, so it also gets a dump and a screenshot.
        for (page in listOf("应用", "优化", "关于")) {
            rule.onNodeWithText(page).performClick()
            // Waits for navigation and recomposition to settle before the dump.
            rule.waitForIdle()
            // The unmerged tree lists every node, not only the merged ones.
            println("== $page\n" + rule.onRoot(useUnmergedTree = true).printToString())
            val view = rule.activity.window.decorView
            // NATIVE graphics mode makes draw produce real pixels here.
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            // The target directory must exist, or outputStream throws. PNG is lossless, so the
            // quality value 100 has no effect.
            File("target/xplan-$page.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
