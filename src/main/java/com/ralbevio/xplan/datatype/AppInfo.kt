package com.ralbevio.xplan.datatype

/**
 * A package of the app list: whether it is installed for user 0 and whether it is disabled.
 */
class AppInfo(val name: String, var exist: Boolean, var disabled: Boolean) {
    /**
     * The same value as exist.
     */
    fun isExist() = exist
}
