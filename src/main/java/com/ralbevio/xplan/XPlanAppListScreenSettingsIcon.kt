/*
 * Draws the settings icon, filled when the current destination's route is "1" and outlined
 * otherwise, which includes a null currentDestination.
 */
package com.ralbevio.xplan

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.navigation.NavDestination

class XPlanAppListScreenSettingsIcon(
    private val currentDestination: NavDestination?,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        if (currentDestination?.route == "1") {
            // Both branches pass a null content description, so the icon is treated as decorative
            // for accessibility.
            Icon(Icons.Filled.Settings, null)
        } else {
            Icon(Icons.Outlined.Settings, null)
        }
    }

}
