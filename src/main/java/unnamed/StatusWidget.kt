/*
 * Shows a status card whose body reads the build type string from the app's resources, followed by
 * fixed bracketed text, in the theme's primary-container colors.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.ralbevio.xplan.R
import com.ralbevio.xplan.XPlan

/**
 * Takes no parameters, so its content changes only with the theme and the resource string it
 * reads.
 */
@Composable
fun StatusWidget() {

    // Both colors come from the active scheme and become the card's container and content colors,
    // so the card follows theme switches.
    val debug = MaterialTheme.colorScheme.primaryContainer
    val onDebug = MaterialTheme.colorScheme.onPrimaryContainer
    // Build type label shown in the card body
    val level = XPlan.app.getString(R.string.build_type)

    // The text's align(Center) overrides the Box's TopStart for that child, and the null
    // contentDescription makes accessibility services skip the icon.
    CardWidget(
        color = CardDefaults.elevatedCardColors(debug, onDebug),
        icon = {
            Icon(
                imageVector = Icons.Outlined.Info,
                contentDescription = null
            )
        },
        title = {
            Text(text = "Status")
        },
        content = {
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart,
                content = {
                    Text(
                        text = "$level [2.0 (41)]",
                        modifier = Modifier.align(Alignment.Center),
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            )
        }
    )
}
