/*
 * Key function that returns null for every item, supplying no explicit key.
 */
package com.ralbevio.xplan

object XPlanAppListItemsDefaultKey : Function1<Any?, Nothing?> {

    override fun invoke(it: Any?): Nothing? = null

}
