/*
 * Draws an app row's overflow icon and a dropdown with two actions, both handed to plan together
 * with the current AppInfo and the recompose scope. Whether the menu shows depends only on the
 * shared isMenuVisible state, and this class only ever sets that state to false.
 */
package com.ralbevio.xplan

import androidx.compose.foundation.background
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.FileUpload
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RecomposeScope
import androidx.compose.ui.Modifier

import com.ralbevio.xplan.datatype.AppInfo

import kotlin.jvm.internal.Ref

/**
 * The AppInfo is read through appInfo.element.value when an item is tapped, so each action uses
 * whatever value the state holds at that moment.
 */
class XPlanAppListItemMenuButton(
    private val isMenuVisible: MutableState<Boolean>,
    private val plan: XPlan,
    private val appInfo: Ref.ObjectRef<MutableState<AppInfo>>,
    private val recompose: RecomposeScope,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The icon has no click handler of its own, so the menu opens only when isMenuVisible is
        // set to true elsewhere.
        Icon(
            Icons.Default.MoreVert,
            "More"
        )
        // The positional lambda is onDismissRequest, so tapping outside only closes the menu. Each
        // item clears isMenuVisible first and then calls plan.uninstall or plan.reinstall, so the
        // menu is already hidden whatever that call does.
        DropdownMenu(
            expanded = isMenuVisible.value,
            { isMenuVisible.value = false },
            modifier = Modifier.background(MaterialTheme.colorScheme.surface),
            content = {
                DropdownMenuItem(
                    text = { Text("卸載") },
                    { isMenuVisible.value = false; plan.uninstall(appInfo.element.value, recompose) },
                    leadingIcon = { Icon(Icons.Default.Delete, "delete") },
                )
                DropdownMenuItem(
                    text = { Text("重新安裝") },
                    { isMenuVisible.value = false; plan.reinstall(appInfo.element.value, recompose) },
                    leadingIcon = { Icon(Icons.Default.FileUpload, "reinstall") },
                )
            }
        )
    }

}
