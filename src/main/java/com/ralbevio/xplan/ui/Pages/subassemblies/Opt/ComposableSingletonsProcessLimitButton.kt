/*
 * Provides two RowScope label lambdas that render centered Text, one offering to enable
 * high-refresh apps in a single tap.
 */
package com.ralbevio.xplan.ui.Pages.subassemblies.Opt

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign

val processLimitButtonEnableLabel: @Composable RowScope.() -> Unit =
    {
        Text(
            "一键开启高刷应用",
            textAlign = TextAlign.Center
        )
    }

/**
 * Renders three literal asterisks, centered the same way as the other label.
 */
val processLimitButtonStars: @Composable RowScope.() -> Unit = {
    Text(
        "***",
        textAlign = TextAlign.Center
    )
}
