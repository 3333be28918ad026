package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * AboutPage hands no Scaffold padding on, so the content keeps itself below the top app bar.
 */
@Composable
fun AboutPageContent() {
    Column(
        Modifier.padding(top = TopAppBarDefaults.TopAppBarExpandedHeight).padding(16.dp),
        Arrangement.spacedBy(16.dp),
        Alignment.CenterHorizontally
    ) {
        ComposableSingletonsStatusWidget.`lambda-1`()
        ComposableSingletonsStatusWidget.`lambda-2`()
        StatusWidget()
        DonateWidget()
    }
}
