/*
 * Provides two RowScope label lambdas whose centered Text reads block or restore thermal-control
 * components.
 */
package com.ralbevio.xplan.ui.Pages.subassemblies.Opt

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign

/**
 * The embedded newline splits the label over two lines, and TextAlign.Center centers each line.
 */
val thermalButtonHideLabel: @Composable RowScope.() -> Unit = {
    Text(
        "屏蔽\n温控组件",
        textAlign = TextAlign.Center,
    )
}

val thermalButtonRestoreLabel: @Composable RowScope.() -> Unit =
    {
        Text(
            "还原\n温控组件",
            textAlign = TextAlign.Center,
        )
    }
