package com.ralbevio.xplan

import androidx.navigation.PopUpToBuilder
import kotlin.jvm.internal.Lambda

/**
 * popUpTo option that saves the state of the destinations it pops.
 */
internal object XPlanAppListScreenSaveState : Lambda<Unit>(1), Function1<PopUpToBuilder, Unit> {

    override fun invoke(it: PopUpToBuilder) {
        it.saveState = true
    }

}
