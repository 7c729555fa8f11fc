/*
 * Each call works the current phone's brand out from Build.BRAND, looks up that brand's candidate
 * settings screens and keeps the first one the package manager can resolve. Both public calls go
 * through findScreen, so the availability check and the launch settle on the same screen. Opening
 * the screen uses the very intent that was checked, and a failed start is logged and reported as
 * false rather than thrown. Nothing is cached, so every call resolves again.
 */
package com.fennotra.mindNew.alarm.util

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import java.util.Locale

/**
 * Some phone makers stop the alarms of apps that are not allowed to start on their own; their
 * settings have a screen for that. This finds the screen of the phone's maker and opens it.
 */
object AutoStartPermissionHelper {

    /**
     * Keys are lowercase brand names and each list is in priority order. For example, on an "oppo"
     * phone the first of its three entries that is installed wins. A brand not in the map has no
     * screen at all.
     */
    private val autoStartScreens: Map<String, List<ComponentName>> = mapOf(
        "xiaomi" to listOf(
            ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity")
        ),
        "redmi" to listOf(
            ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity")
        ),
        "poco" to listOf(
            ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity")
        ),
        "letv" to listOf(
            ComponentName("com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity")
        ),
        "asus" to listOf(
            ComponentName("com.asus.mobilemanager", "com.asus.mobilemanager.autostart.AutoStartActivity"),
            ComponentName("com.asus.mobilemanager", "com.asus.mobilemanager.powersaver.PowerSaverSettings")
        ),
        "huawei" to listOf(
            ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"),
            ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity")
        ),
        "honor" to listOf(
            ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity")
        ),
        "oppo" to listOf(
            ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"),
            ComponentName("com.coloros.safecenter", "com.coloros.safecenter.startupapp.StartupAppListActivity"),
            ComponentName("com.oppo.safe", "com.oppo.safe.permission.startup.StartupAppListActivity")
        ),
        "vivo" to listOf(
            ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"),
            ComponentName("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity")
        ),
        "nokia" to listOf(
            ComponentName("com.evenwell.powersaving.g3", "com.evenwell.powersaving.g3.exception.PowerSaverExceptionActivity")
        ),
        "oneplus" to listOf(
            ComponentName("com.oneplus.security", "com.oneplus.security.chainlaunch.view.ChainLaunchAppListActivity")
        )
    )

    /**
     * Returns the object itself, so callers written against an instance accessor all get the one
     * shared helper.
     */
    fun getInstance(): AutoStartPermissionHelper = this

    /** True when the phone's maker has an auto-start screen and it is installed. */
    fun isAutoStartPermissionAvailable(context: Context): Boolean = findScreen(context) != null

    /** Opens the maker's auto-start screen; false when the phone has none or it can't be opened. */
    fun getAutoStartPermission(context: Context): Boolean {
        // Resolves again here instead of relying on an earlier isAutoStartPermissionAvailable
        // result, since the installed apps could have changed in between.
        val screen = findScreen(context) ?: return false
        return try {
            // screenIntent adds FLAG_ACTIVITY_NEW_TASK, so this can start from a context that is
            // not an activity.
            context.startActivity(screenIntent(screen))
            true
        } catch (e: Exception) {
            // A screen can resolve and still refuse to open, for example with a SecurityException;
            // that case ends here as false.
            Log.e("AutoStartPermission", "getAutoStartPermission: ${e.message}")
            false
        }
    }

    private fun findScreen(context: Context): ComponentName? {
        // Locale.ROOT keeps the lowercasing the same in every device language, so "Xiaomi" and
        // "XIAOMI" both become "xiaomi".
        val screens = autoStartScreens[Build.BRAND.lowercase(Locale.ROOT)] ?: return null
        return screens.firstOrNull {
            // resolveActivity returns null when no installed activity matches the component, which
            // skips to the next candidate.
            context.packageManager.resolveActivity(screenIntent(it), 0) != null
        }
    }

    /**
     * The same intent serves both the resolve check and the launch, so what was checked is what
     * gets started.
     */
    private fun screenIntent(screen: ComponentName): Intent =
        Intent().setComponent(screen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}
