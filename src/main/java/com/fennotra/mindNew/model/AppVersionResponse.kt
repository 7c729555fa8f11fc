/*
 * Version response whose id, device type and version are fixed; the three String flags are
 * mutable.
 */
package com.fennotra.mindNew.model

data class AppVersionResponse(
    val id: String,
    val device_type: String,
    val app_version: String,
    var force_update : String,
    var isMaintenanceMode : String,
    var isPromoCodeEnable : String,
)
