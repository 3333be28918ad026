/*
 * Turns a list of OriginCardItem into one card. Each item becomes an equal-width column showing
 * its icon over its title, and a click runs that item's onClick. The summary slot sits under that
 * row in its own padded box.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ralbevio.xplan.datatype.OriginCardItem

/**
 * The items side by side, each clickable, then the summary below them.
 */
@Composable
fun ItemsCardWidget(
    items: List<OriginCardItem>,
    summary: @Composable () -> Unit,
    separatedByColumnLine: Boolean,
) {
    ElevatedCard(Modifier.fillMaxWidth()) {
        // Sizing the row to its minimum intrinsic height gives the dividers, which fill the
        // height, exactly the height of the tallest item.
        Row(Modifier.height(IntrinsicSize.Min)) {
            items.forEachIndexed { index, item ->
                if (separatedByColumnLine && index > 0) VerticalDivider()
                Column(
                    Modifier.weight(1f).clickable(onClick = item.onClick).padding(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(item.icon, null)
                    Text(item.title)
                }
            }
        }
        Box(Modifier.padding(16.dp)) { summary() }
    }
}
