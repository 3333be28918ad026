/*
 * Defines two constant RowScope label lambdas, each rendering one fixed Text for hiding or
 * restoring HD.
 */
package com.ralbevio.xplan.ui.Pages.subassemblies.Opt

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

val hdButtonHideLabel: @Composable RowScope.() -> Unit = {
    Text("隐藏HD")
}

val hdButtonRestoreLabel: @Composable RowScope.() -> Unit = {
    Text("还原HD")
}
