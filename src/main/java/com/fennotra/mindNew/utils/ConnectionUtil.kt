package com.fennotra.mindNew.utils

import android.content.Context
import android.net.ConnectivityManager

object ConnectionUtil {

    /**
     * True when the active network (Wi-Fi, mobile or other) is connected.
     */
    fun isDataConnectionAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // False when there is no active network at all, as activeNetworkInfo is then null.
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }
}
