package com.ralbevio.xplan

import kotlin.jvm.internal.Lambda

/**
 * Default key selector for the item list: every item maps to a null key.
 */
object XPlanAppListItemsDefaultKey : Lambda<Nothing?>(1), Function1<Any?, Nothing?> {

    override fun invoke(it: Any?): Nothing? = null

}
