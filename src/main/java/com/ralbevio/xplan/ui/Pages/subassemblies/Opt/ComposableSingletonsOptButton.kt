/*
 * Supplies two top-level RowScope label lambdas, each showing one fixed Text: one-tap optimize, or
 * restore.
 */
package com.ralbevio.xplan.ui.Pages.subassemblies.Opt

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

val optButtonOptimizeLabel: @Composable RowScope.() -> Unit = {
    Text("一键优化")
}

val optButtonRestoreLabel: @Composable RowScope.() -> Unit = {
    Text("还原")
}
