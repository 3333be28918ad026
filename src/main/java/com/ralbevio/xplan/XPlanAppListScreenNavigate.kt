/*
 * Click handler that navigates to route "1" through navController.
 */
package com.ralbevio.xplan

import androidx.navigation.NavHostController

class XPlanAppListScreenNavigate(
    private val navController: NavHostController,
) : () -> Unit {

    override fun invoke() {
        navController.navigate(
            route = "1",
        ) {
            // Pops back to the start destination while saving the popped entries' state, so
            // restoreState can bring it back later.
            popUpTo(navController.graph.startDestinationId, XPlanAppListScreenSaveState)
            launchSingleTop = true
            restoreState = true
        }
    }

}
