/*
 * Coroutine exception handler that logs any uncaught failure and shows an error dialog on
 * plan.context saying the cloud update fetch failed. The caller supplies its key.
 */
package com.ralbevio.xplan

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ralbevio.xplan.utils.OLog
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class UpdateNoticeExceptionHandler(
    key: CoroutineExceptionHandler.Key, // 显式声明 key
    private val plan: XPlan
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler{

    /**
     * The button's null listener means tapping it only closes the dialog, and the exception is not
     * rethrown.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        OLog.e("Update Notice Exception:",exception)
        MaterialAlertDialogBuilder(plan.context)
            .setTitle("错误")
            .setMessage("获取云端更新失败\n请检查网络连接")
            .setPositiveButton("了解", null)
            .show()
    }
}
