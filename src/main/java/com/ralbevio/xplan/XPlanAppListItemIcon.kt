/*
 * Draws one app row's status icon, picking both the image and its content description from
 * isExist() on the AppInfo held in the reference and from isDisabled.
 */
package com.ralbevio.xplan

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.ralbevio.xplan.datatype.AppInfo

import kotlin.jvm.internal.Ref

class XPlanAppListItemIcon(
    private val appInfo: Ref.ObjectRef<MutableState<AppInfo>>,
    private val isDisabled: MutableState<Boolean>,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Icon(
            imageVector =
                when {
                    // The first matching branch wins, so an existing disabled app gets Check, an
                    // existing enabled one gets Close, and a missing one gets Warning whatever
                    // isDisabled holds.
                    appInfo.element.value.isExist() && isDisabled.value -> Icons.Default.Check
                    appInfo.element.value.isExist() -> Icons.Default.Close
                    else -> Icons.Default.Warning
                },
            contentDescription =
                when {
                    // Existence is tested first, so a missing app is labelled Unknown even when
                    // disabled.
                    !appInfo.element.value.isExist() -> "Unknown"
                    isDisabled.value -> "Disable"
                    else -> "Enable"
                }
        )
    }

}
