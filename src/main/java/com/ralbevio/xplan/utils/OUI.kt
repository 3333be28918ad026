/*
 * Helpers that act through XPlan.app, so they work only after XPlan's onCreate has run. One opens
 * a link through an ACTION_VIEW intent; the other shows an asset image in a full-screen dialog.
 */
package com.ralbevio.xplan.utils

import android.app.Dialog
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.widget.ImageView
import com.ralbevio.xplan.XPlan

object OUI {
    fun openLink(url: String) = XPlan.app.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    // Shows an image of the assets full screen; a tap closes it.
    fun showImageDialog(assetName: String) {
        val app = XPlan.app
        Dialog(app, android.R.style.Theme_Black_NoTitleBar_Fullscreen).apply {
            setContentView(ImageView(app).apply {
                // use closes the asset stream once it is decoded.
                setImageBitmap(app.assets.open(assetName).use { BitmapFactory.decodeStream(it) })
                setOnClickListener { dismiss() }
            })
        }.show()
    }
}
