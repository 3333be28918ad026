/*
 * Renders a padded row of two equally sized tonal buttons, each with a speed icon and a label.
 * Clicks go to the app-wide XPlan.app object.
 */
package com.ralbevio.xplan.ui.Pages.subassemblies.Opt

import android.widget.Toast
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Speed
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ralbevio.xplan.XPlan

@Composable
fun ProcessLimitButton(

) {
    Row(modifier = Modifier.padding(vertical = 45.dp)){
        // Clicking calls XPlan.app.patchProcessLimit() directly on the UI thread. The 130x60 dp
        // size and 30 percent corner rounding are repeated on the second button, so change both
        // together.
        FilledTonalButton(
            onClick = { XPlan.app.patchProcessLimit() },
            modifier = Modifier.size(130.dp,60.dp),
            shape = RoundedCornerShape(30)
        ) {
            // A null contentDescription leaves the icon unlabelled for accessibility services, so
            // the Text beside it is the only label.
            Icon(Icons.Default.Speed, contentDescription = null)
            Text("限制后台进程 式支持")
        }

        Spacer(Modifier.width(25.dp))

        // This button performs no patch and only shows a short Toast, using XPlan.app as the
        // Context.
        FilledTonalButton(
            onClick = {
                Toast.makeText(XPlan.app, "暂不支持", Toast.LENGTH_SHORT).show()
            },
            modifier = Modifier.size(130.dp,60.dp),
            shape = RoundedCornerShape(30)
        ) {
            Icon(Icons.Default.Speed, contentDescription = null)
            Text("禁用 GMS 关键服务")
        }
    }
}
