/*
 * Groups permissions requested together with their request code and rationale.
 */
package com.fennotra.mindNew.permissions

data class AppPermission(val permission: Array<String>, val requestCode: Int, val desc: String)
