/*
 * Adapts a lazy-list item callback: for a row index it draws that element through
 * plan.AppListItem.
 */
package com.ralbevio.xplan

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.ralbevio.xplan.datatype.AppInfo

class XPlanAppListItemContent(
    private val items: List<*>,
    private val plan: XPlan,
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Any element that is not an AppInfo throws ClassCastException here, and an index outside
        // items throws too.
        val item = items[index] as AppInfo
        plan.AppListItem(item)
    }
}
