/*
 * Draws a full-width elevated card in the given colours, with the icon and title side by side
 * above the content.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CardColors
import androidx.compose.material3.ElevatedCard
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun CardWidget(
    color: CardColors,
    icon: @Composable () -> Unit,
    title: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    // 16 dp of padding surrounds everything, and 8 dp separates the icon from the title and the
    // header row from the content.
    ElevatedCard(Modifier.fillMaxWidth(), colors = color) {
        Column(Modifier.padding(16.dp), Arrangement.spacedBy(8.dp)) {
            // Only the slots are arranged here; each slot sets its own size and style.
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                icon()
                title()
            }
            content()
        }
    }
}
