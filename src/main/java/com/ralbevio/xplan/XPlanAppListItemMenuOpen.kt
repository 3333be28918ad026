package com.ralbevio.xplan

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

/**
 * Click handler that only opens the item's dropdown menu.
 */
class XPlanAppListItemMenuOpen(
    private val isMenuVisible: MutableState<Boolean>,
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        isMenuVisible.value = true
    }

}
