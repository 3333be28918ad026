/*
 * Thin wrappers over android.util.Log; e logs the throwable's message together with its stack
 * trace.
 */
package com.ralbevio.xplan.utils

import android.util.Log

object OLog {
    fun i(tag: String, msg: String) = Log.i(tag, msg)

    fun e(tag: String, throwable: Throwable) = Log.e(tag, throwable.message, throwable)
}
