/*
 * Holds two reusable composable lambdas that show the app's launcher icon and its name.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.ralbevio.xplan.R

internal object ComposableSingletonsStatusWidget {
  val appIcon: @Composable (() -> Unit) = @Composable {
    // The icon is loaded from the current context and wrapped in a painter, drawn 56 dp square;
    // the app name doubles as its content description.
    Image(painter = rememberDrawablePainter(drawable = ContextCompat.getDrawable(
      LocalContext.current, R.mipmap.ic_launcher_xplan)), contentDescription =
        stringResource(R.string.app_name), modifier = Modifier.size(56.dp))
  }

  val appName: @Composable (() -> Unit) = @Composable {
    // Styled by titleMedium from the enclosing MaterialTheme.
    Text(text = stringResource(R.string.app_name), modifier = Modifier, style =
        MaterialTheme.typography.titleMedium)
  }
}
