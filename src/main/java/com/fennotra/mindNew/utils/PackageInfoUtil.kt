package com.fennotra.mindNew.utils

import android.content.Context

object PackageInfoUtil {

    /**
     * The installed versionName, e.g. "2.34"; empty when the package declares none.
     */
    fun getAppVersionName(context: Context): String {
        // Looks up the app's own package, which is always installed.
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    }
}
