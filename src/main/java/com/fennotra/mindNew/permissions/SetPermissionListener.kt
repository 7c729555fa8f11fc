/*
 * Receives permission outcomes; onPermissionDenied defaults to doing nothing, and the
 * onRequestPermissions helpers re-run askForPermission with showMessage set for the group
 * registered under the result's code.
 */
package com.fennotra.mindNew.permissions

import android.app.Activity
import androidx.fragment.app.Fragment

interface SetPermissionListener {
    fun onPermissionGranted(requestCode: Int)
    fun onPermissionDenied(requestCode: Int) {

    }
    fun Activity.onRequestPermissions(
        listener: SetPermissionListener,
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // permissions and grantResults are ignored; the grant state is checked again instead.
        permissionsList[requestCode]?.apply {
            askForPermission(this, listener, true)
        }
    }

    fun Fragment.onRequestPermissions(
        listener: SetPermissionListener,
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        permissionsList[requestCode]?.apply {
            askForPermission(this, listener, true)
        }
    }

}
