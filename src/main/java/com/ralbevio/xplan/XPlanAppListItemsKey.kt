/*
 * Turns a lazy-list index into a key by passing items[index] to key; a non-Number argument throws.
 */
package com.ralbevio.xplan

class XPlanAppListItemsKey(
    private val key: Function1<Any?, Any?>,
    private val items: List<*>,
) : Function1<Any?, Any?> {

    operator fun invoke(index: Int): Any? = key(items[index])

    override fun invoke(p1: Any?): Any? = invoke((p1 as Number).toInt())

}
