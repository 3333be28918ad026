/*
 * Turns a lazy-list index into a content type by passing items[index] to contentType.
 */
package com.ralbevio.xplan

class XPlanAppListItemsContentType(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<*>,
) : Function1<Any?, Any?> {

    operator fun invoke(index: Int): Any? = contentType(items[index])

    /**
     * The index arrives boxed, so a non-Number argument throws.
     */
    override fun invoke(p1: Any?): Any? = invoke((p1 as Number).toInt())

}
