/*
 * A centre-aligned top app bar that shows only the given title, with no navigation icon or
 * actions.
 */
package unnamed

import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun OUIcenterTopAppbar(title: String) {
    CenterAlignedTopAppBar(title = { Text(title) })
}
