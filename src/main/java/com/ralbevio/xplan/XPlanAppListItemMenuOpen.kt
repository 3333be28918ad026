/*
 * Click handler that opens an app row's menu by setting isMenuVisible to true.
 */
package com.ralbevio.xplan

import androidx.compose.runtime.MutableState

class XPlanAppListItemMenuOpen(
    private val isMenuVisible: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        isMenuVisible.value = true
    }

}
