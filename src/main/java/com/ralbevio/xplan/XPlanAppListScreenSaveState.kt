/*
 * popUpTo option block that tells navigation to keep the saved state of the popped entries.
 */
package com.ralbevio.xplan

import androidx.navigation.PopUpToBuilder

internal object XPlanAppListScreenSaveState : Function1<PopUpToBuilder, Unit> {

    override fun invoke(it: PopUpToBuilder) {
        it.saveState = true
    }

}
