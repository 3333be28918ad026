/*
 * Lays out the About page as one centred column: the app icon, the app name, then the status and
 * donate widgets.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The About page's content, kept below AboutPage's top app bar by the Scaffold's inner padding.
 */
@Composable
fun AboutPageContent(innerPadding: PaddingValues) {
    // innerPadding comes first, so the extra 16 dp is added inside the space the top app bar
    // leaves free. A test checks that the icon starts below the bar's title.
    Column(
        Modifier.padding(innerPadding).padding(16.dp),
        Arrangement.spacedBy(16.dp),
        Alignment.CenterHorizontally
    ) {
        ComposableSingletonsStatusWidget.appIcon()
        ComposableSingletonsStatusWidget.appName()
        StatusWidget()
        DonateWidget()
    }
}
