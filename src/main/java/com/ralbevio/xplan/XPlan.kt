/*
 * Runs the app's only activity. onCreate fetches the update notice off the main thread while it
 * builds a three-page Compose screen behind a bottom bar. The apps page lists the packages of the
 * apps.txt asset. Each AppInfo's flags come from asking pm, as root through su, whether the
 * package is listed for user 0 and whether it is disabled. uninstall and reinstall run a pm
 * command, re-read that same AppInfo in place and invalidate the given recompose scope, because
 * AppInfo's fields are not Compose state.
 */
package com.ralbevio.xplan

import android.content.Context
import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Apps
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RecomposeScope
import androidx.compose.runtime.currentRecomposeScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.ralbevio.xplan.datatype.AppInfo
import com.ralbevio.xplan.ui.Pages.subassemblies.Opt.ProcessLimitButton
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AboutPage
import java.net.URL
import kotlin.jvm.internal.Ref

class XPlan : ComponentActivity() {
    companion object {
        /**
         * Read by OUI and other code that has no context. onCreate sets it before anything else;
         * reading it earlier throws UninitializedPropertyAccessException.
         */
        lateinit var app: XPlan
    }

    val context: Context get() = this
    /**
     * Starts empty; the notice test expects it to hold the notice text once the notice dialog is
     * shown.
     */
    var show_notice = ""

    // The packages of assets/apps.txt, with their state read from the device.
    private val apps by lazy {
        // Evaluated once, at first access. Blank lines are dropped and names trimmed, and read
        // costs two su calls per package, so four packages mean eight root shell runs.
        assets.open("apps.txt").bufferedReader().readLines().filter { it.isNotBlank() }
            .map { read(AppInfo(it.trim(), false, false)) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        app = this
        // Failures go to UpdateNoticeExceptionHandler. The tests expect an error dialog both when
        // no server answers and when the JSON has no isShowNotice.
        lifecycleScope.launch(UpdateNoticeExceptionHandler(CoroutineExceptionHandler, this)) {
            // Only the network read runs on Dispatchers.IO; the coroutine then resumes on
            // lifecycleScope's main dispatcher, where dialogs may be shown.
            val update = withContext(Dispatchers.IO) { URL(getString(R.string.update_url)).readText() }
            UpdateNoticeAction(update, this@XPlan).show()
        }
        setContent { MaterialTheme { AppListScreen() } }
    }

    // The composable classes of the app list are called inside lambdas: the Compose compiler gives
    // them no bridge that a caller through the function type could reach.
    @Composable
    private fun AppListScreen() {
        val navController = rememberNavController()
        val currentDestination = navController.currentBackStackEntryAsState().value?.destination
        // NavHost applies the Scaffold's padding, so no page draws under the bottom bar. The start
        // route is "apps", so that item is selected at launch.
        Scaffold(bottomBar = {
            NavigationBar {
                NavigationBarItem(
                    currentDestination?.route == "1",
                    XPlanAppListScreenNavigate(navController),
                    { XPlanAppListScreenSettingsIcon(currentDestination)() },
                    label = { Text("优化") }
                )
                NavigationBarItem(
                    currentDestination?.route == "apps",
                    { navController.navigate("apps") },
                    { Icon(Icons.Default.Apps, null) },
                    label = { Text("应用") }
                )
                NavigationBarItem(
                    currentDestination?.route == "about",
                    { navController.navigate("about") },
                    { Icon(Icons.Default.Info, null) },
                    label = { Text("关于") }
                )
            }
        }) { padding ->
            NavHost(navController, "apps", Modifier.padding(padding)) {
                composable("1") { ProcessLimitButton() }
                composable("apps") {
                    LazyColumn {
                        // The keys are package names, and LazyColumn rejects a key used twice, so
                        // apps.txt must not list a package twice.
                        @Suppress("UNCHECKED_CAST")
                        items(
                            apps.size,
                            XPlanAppListItemsKey({ (it as AppInfo).name }, apps) as (Int) -> Any,
                            XPlanAppListItemsContentType(XPlanAppListItemsDefaultKey, apps),
                        ) { XPlanAppListItemContent(apps, this@XPlan)(this, it) }
                    }
                }
                composable("about") { AboutPage() }
            }
        }
    }

    @Composable
    fun AppListItem(appInfo: AppInfo) {
        // remember without a key keeps the first AppInfo for this slot. The ObjectRef lets the
        // icon and menu helpers share that one state holder.
        val info = Ref.ObjectRef<MutableState<AppInfo>>()
        info.element = remember { mutableStateOf(appInfo) }
        // Keyed on appInfo.disabled: once read flips the flag and the scope is invalidated, the
        // key differs and the state is rebuilt with the new value.
        val isDisabled = remember(appInfo.disabled) { mutableStateOf(appInfo.disabled) }
        val isMenuVisible = remember { mutableStateOf(false) }
        Row(Modifier.fillMaxWidth().padding(16.dp, 4.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(appInfo.name, Modifier.weight(1f))
            XPlanAppListItemIcon(info, isDisabled)()
            // Passed to the menu so that uninstall or reinstall can invalidate it after the device
            // state is re-read.
            val recompose = currentRecomposeScope
            IconButton(XPlanAppListItemMenuOpen(isMenuVisible)) {
                XPlanAppListItemMenuButton(isMenuVisible, this@XPlan, info, recompose)()
            }
        }
    }

    fun uninstall(appInfo: AppInfo, recompose: RecomposeScope) =
        change("pm uninstall --user 0 ${appInfo.name}", appInfo, recompose)

    fun reinstall(appInfo: AppInfo, recompose: RecomposeScope) =
        change("pm install-existing ${appInfo.name}", appInfo, recompose)

    // Background processes are capped through ActivityManager's cached process limit.
    fun patchProcessLimit() = Toast.makeText(
        this,
        "max_cached_processes: " + su(
            "device_config put activity_manager max_cached_processes 16; " +
                "device_config get activity_manager max_cached_processes"
        ).trim(),
        Toast.LENGTH_LONG
    ).show()

    /**
     * The command must finish before read queries pm, and invalidate comes last so the
     * recomposition sees the new flags. A failing command shows only as unchanged flags.
     */
    private fun change(command: String, appInfo: AppInfo, recompose: RecomposeScope) {
        su(command)
        read(appInfo)
        recompose.invalidate()
    }

    /**
     * Mutates and returns the same object, so the entry in apps and any row holding it see the new
     * flags.
     */
    private fun read(appInfo: AppInfo) = appInfo.apply {
        exist = listed("", name)
        disabled = listed("-d ", name)
    }

    /**
     * For name a.b the commands are "pm list packages --user 0 a.b" and "pm list packages -d
     * --user 0 a.b". Whole output lines are compared, so a package whose name merely contains a.b
     * does not count.
     */
    private fun listed(filter: String, name: String) =
        "package:$name" in su("pm list packages $filter--user 0 $name").lines()

    // Runs a command in the device's root shell and returns what it prints.
    private fun su(command: String) =
        Runtime.getRuntime().exec(arrayOf("su", "-c", command)).inputStream.bufferedReader().readText()
}
