/*
 * Drives XPlan end to end under Robolectric. launch starts the activity, optionally with a
 * loopback HTTP server answering the update URL with given JSON. The tests then click Compose
 * nodes by text or content description and check dialogs, toasts, started intents and
 * target/device.txt, which records what the shell commands changed. launch deletes that file
 * first, so every test begins from the same device state.
 */
package com.ralbevio.xplan

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URL

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class XPlanTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    /**
     * A test that changes nothing leaves this equal to stubs/device.txt, as one test asserts.
     */
    private val device = File("target/device.txt")
    /**
     * Stopped before the next launch and after each test, so the port is free again.
     */
    private var server: HttpServer? = null

    // Starts XPlan on a fresh copy of the stand-in's device, with the update server answering json.
    private fun launch(json: String? = null) {
        device.delete()
        server?.stop(0)
        // With null json no server runs, so the update fetch fails and the error dialog appears.
        server = json?.let {
            val url = URL(ApplicationProvider.getApplicationContext<Context>().getString(R.string.update_url))
            HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), url.port), 0).apply {
                // A length of 0 makes HttpServer send a chunked body of any length. Closing the
                // body ends the response.
                createContext(url.path) { e -> e.sendResponseHeaders(200, 0); e.responseBody.use { it.write(json.toByteArray()) } }
                start()
            }
        }
        ActivityScenario.launch(XPlan::class.java)
        rule.waitForIdle()
    }

    @After
    fun stop() {
        server?.stop(0)
    }

    private fun dialog(previous: Dialog? = null): AlertDialog {
        // Waits up to 5000 ms for a dialog other than previous. The latest dialog of an earlier
        // launch stays reported, and comparing identity keeps it from being picked again. On
        // timeout, waitUntil throws.
        rule.waitUntil(5000) { ShadowDialog.getLatestDialog().let { it != null && it !== previous } }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    /**
     * !! fails the test if the dialog has no view with that id.
     */
    private fun AlertDialog.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    private fun click(text: String) {
        rule.onNodeWithText(text).performClick()
        rule.waitForIdle()
    }

    /**
     * Counts state icons over all rows. At start the four packages give 1, 1 and 2.
     */
    private fun icons(enable: Int, disable: Int, unknown: Int) {
        rule.onAllNodesWithContentDescription("Enable").assertCountEquals(enable)
        rule.onAllNodesWithContentDescription("Disable").assertCountEquals(disable)
        rule.onAllNodesWithContentDescription("Unknown").assertCountEquals(unknown)
    }

    // Opens the menu of the row-th package of the app list and picks item.
    private fun menu(row: Int, item: String) {
        // row indexes the "More" buttons in list order.
        rule.onAllNodesWithContentDescription("More")[row].performClick()
        click(item)
    }

    @Test
    fun mainScreenNavigatesBetweenItsPages() {
        launch()
        rule.onNodeWithText("应用").assertIsSelected()
        rule.onNodeWithText("com.android.vending").assertExists()
        click("优化")
        rule.onNodeWithText("优化").assertIsSelected()
        rule.onNodeWithText("限制后台进程 式支持").assertExists()
        click("关于")
        rule.onNodeWithText("Status").assertExists()
    }

    @Test
    fun newVersionOffersTheUpdate() {
        // Version 42 is above the installed 41 that the About page shows, so the update dialog
        // appears. Its positive button opens url and finishes the activity.
        launch("""{"version": "42", "url": "https://example.org/xplan", "version_name": "2.1", "log": "fixes",
            "isShowNotice": true, "notice": "hello"}""")
        val dialog = dialog()
        assertEquals("有新版本", dialog.text(androidx.appcompat.R.id.alertTitle))
        assertFalse(shadowOf(dialog).isCancelable)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        rule.waitForIdle()
        val intent = shadowOf(XPlan.app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://example.org/xplan", intent.dataString)
        assertTrue(XPlan.app.isFinishing)
    }

    @Test
    fun currentVersionShowsTheNotice() {
        // An equal version with isShowNotice true leads to the notice instead of the update.
        launch("""{"version": "41", "url": "", "version_name": "2.0", "log": "", "isShowNotice": true, "notice": "hello"}""")
        val dialog = dialog()
        assertEquals("公告", dialog.text(androidx.appcompat.R.id.alertTitle))
        assertEquals("hello", dialog.text(android.R.id.message))
        assertEquals("hello", XPlan.app.show_notice)
    }

    @Test
    fun failedUpdateCheckShowsTheError() {
        var previous: Dialog? = null
        // The second JSON has no isShowNotice, which also ends in the error dialog. previous makes
        // the second round wait for a new dialog.
        for (json in listOf(null, """{"version": "41", "url": "", "version_name": "2.0", "log": "", "notice": ""}""")) {
            launch(json)
            val dialog = dialog(previous)
            assertEquals("错误", dialog.text(androidx.appcompat.R.id.alertTitle))
            assertTrue(dialog.text(android.R.id.message).startsWith("获取云端更新失败"))
            previous = dialog
        }
    }

    @Test
    fun uninstallAndReinstallChangeTheRow() {
        launch()
        menu(0, "卸載")
        // The uninstalled row's icon turns to Unknown.
        icons(enable = 0, disable = 1, unknown = 3)
        assertTrue("com.android.vending uninstalled enabled" in device.readLines())
        menu(0, "重新安裝")
        // Reinstalling brings back the counts seen at start.
        icons(enable = 1, disable = 1, unknown = 2)
    }

    @Test
    fun appListShowsEachPackagesStateAndUninstallOfAMissingOneChangesNothing() {
        launch()
        icons(enable = 1, disable = 1, unknown = 2)
        menu(2, "卸載")
        icons(enable = 1, disable = 1, unknown = 2)
        // Uninstalling row 2 must leave the icons and the device file exactly as they were.
        assertEquals(File("stubs/device.txt").readText(), device.readText())
    }

    @Test
    fun optPageLimitsBackgroundProcesses() {
        launch()
        click("优化")
        click("限制后台进程 式支持")
        // The device file records the put, and the toast shows what the get printed.
        assertTrue("activity_manager/max_cached_processes 16" in device.readLines())
        assertEquals("max_cached_processes: 16", ShadowToast.getTextOfLatestToast())
        click("禁用 GMS 关键服务")
        assertEquals("暂不支持", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aboutPageShowsTheAppAndTheDonateImages() {
        launch()
        click("关于")
        // One node is the bottom-bar label and one is the top app bar's title.
        rule.onAllNodesWithText("关于").assertCountEquals(2)
        // The content starts below the top app bar's title.
        val title = rule.onAllNodesWithText("关于")[0].getBoundsInRoot()
        assertTrue(rule.onNodeWithContentDescription("XPlan").getBoundsInRoot().top >= title.bottom)
        rule.onNodeWithText("XPlan").assertExists()
        rule.onNodeWithText("Status").assertExists()
        rule.onNodeWithText("Release [2.0 (41)]").assertExists()
        for ((card, channel) in listOf("支付宝" to Color::blue, "微信" to Color::green)) {
            click(card)
            // The first child of the dialog's content is the ImageView that OUI.showImageDialog
            // sets.
            val image = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
            val bitmap = ((image as ImageView).drawable as BitmapDrawable).bitmap
            val pixel = bitmap.getPixel(bitmap.width / 2, bitmap.height / 2)
            // The placeholders are blue (zfb.jpg) and green (wx.png).
            assertTrue(channel(pixel) > 150 && Color.red(pixel) < 100)
            // The click listener dismisses the dialog before the next card is tried.
            image.performClick()
        }
    }
}
