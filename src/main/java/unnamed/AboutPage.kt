/*
 * Shows the about screen as a full-size scaffold inset by the top app bar's window insets, with a
 * centered top bar and AboutPageContent as its body.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun AboutPage() {
    // The content lambda's padding values are passed on so AboutPageContent can lay itself out
    // clear of the top bar.
    Scaffold(
        modifier = Modifier
            .windowInsetsPadding( TopAppBarDefaults.windowInsets)
            .fillMaxSize(),
        topBar = {
            OUIcenterTopAppbar(title = "关于")
        },
        content = {
            AboutPageContent(it)
        }
    )
}
