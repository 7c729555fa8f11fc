/*
 * An open base activity that subclasses use to check runtime permissions and ask for them,
 * reporting the outcome through a callback. A checkAndAsk method first checks one permission and
 * calls back at once if it is held. Otherwise it stores the callback in callbackFunction and
 * starts a system request tagged with a request code. The answer arrives in
 * onRequestPermissionsResult: full grant invokes the stored callback, and any denial shows a
 * dialog. That dialog either asks again or opens the app's settings screen, after which
 * onActivityResult maps the same code back to a permission and checks it again.
 */
package com.fennotra.mindNew.views.activities

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.fennotra.mind.R

open class PermissionActivity : AppCompatActivity() {

    /**
     * The one dialog this activity shows at a time; each dialog method dismisses a visible one
     * before replacing it.
     */
    private var alertDialog: AlertDialog? = null
    /**
     * Holds the callback from the latest checkAndAsk call that needed a request. Each such call
     * overwrites it, so only the most recent caller hears about a later grant.
     */
    var callbackFunction: ((Boolean) -> Unit)? = null

    /**
     * Codes 1201 to 1208 tag permission requests. The settings dialog also passes them to
     * startActivityForResult, so onActivityResult can tell which permission to check again.
     */
    private val REQUEST_STORAGE_PERMISSION = 1201
    /**
     * Both storage permissions are requested together, but only the first entry is checked before
     * the request and after returning from settings.
     */
    private val STORAGE_PERMISSIONS = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    private val REQUEST_CAMERA_PERMISSION = 1202
    private val CAMERA_PERMISSION = Manifest.permission.CAMERA

    private val REQUEST_LOCATION_PERMISSION = 1203
    /**
     * As with storage, only fine location is checked, while both entries are requested.
     */
    private val LOCATION_PERMISSION = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    private val REQUEST_PHONE_PERMISSION = 1204
    private val PHONE_PERMISSION = Manifest.permission.CALL_PHONE

    private val REQUEST_CALENDER_PERMISSION = 1205
    private val CALENDER_PERMISSION = Manifest.permission.READ_CALENDAR

    private val REQUEST_CONTACTS_PERMISSION = 1206
    private val CONTACTS_PERMISSION = Manifest.permission.READ_CONTACTS

    private val REQUEST_MICROPHONE_PERMISSION = 1207
    private val MICROPHONE_PERMISSION = Manifest.permission.RECORD_AUDIO

    private val REQUEST_SMS_PERMISSION = 1208
    private val SMS_PERMISSION = Manifest.permission.SEND_SMS

    /**
     * Returns a two-slot array of a title and a phrase for what the permission allows. A code
     * matching no branch keeps the literal defaults.
     */
    private fun getDialogContent(requestCode: Int): Array<String> {
        val content = arrayOf("Permission", "access data")

        if (requestCode == REQUEST_STORAGE_PERMISSION) {
            content[0] = getString(R.string.storage_permission)
            content[1] = getString(R.string.storage_premission_request_msg)

        } else if(requestCode == REQUEST_CAMERA_PERMISSION) {
            content[0] = getString(R.string.camera_permission)
            content[1] = getString(R.string.camera_permission_msg)

        } else if(requestCode == REQUEST_LOCATION_PERMISSION) {
            content[0] = getString(R.string.location_permission)
            content[1] = getString(R.string.location_permission_msg)

        }else if(requestCode == REQUEST_PHONE_PERMISSION){
            content[0] = "Phone Permission"
            content[1] = "make a Phone call"

        } else if(requestCode == REQUEST_CALENDER_PERMISSION){
            content[0] = "Calender Permission"
            content[1] = "read calender data"

        } else if(requestCode == REQUEST_CONTACTS_PERMISSION){
            content[0] = "Contact Permission"
            content[1] = "Read contacts"

        } else if(requestCode == REQUEST_MICROPHONE_PERMISSION){
            content[0] = "Contact Permission"
            content[1] = "Read contacts"

        } else if(requestCode == REQUEST_SMS_PERMISSION){
            content[0] = "SMS Permission"
            content[1] = "send SMS"

        }

        return content
    }

    /**
     * Handles answers only for this class's own codes and passes every other code to the
     * superclass.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when(requestCode){
            REQUEST_STORAGE_PERMISSION, REQUEST_CAMERA_PERMISSION,
            REQUEST_LOCATION_PERMISSION, REQUEST_PHONE_PERMISSION,
            REQUEST_CALENDER_PERMISSION, REQUEST_CONTACTS_PERMISSION,
            REQUEST_MICROPHONE_PERMISSION , REQUEST_SMS_PERMISSION -> {
                val deniedPermissions = arrayListOf<String>()

                // Each result other than PERMISSION_GRANTED adds a permission name to the denied
                // list.
                grantResults.forEach { result ->
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        deniedPermissions.add(permissions[grantResults.indexOf(result)])
                    }
                }

                // Only the first denied name decides which dialog follows.
                if(deniedPermissions.isNotEmpty()){
                    if (deniedPermissions.size == 1) {
                        showPermissionResultDialog(deniedPermissions[0], requestCode)

                    } else {
                        showPermissionResultDialog(deniedPermissions[0], requestCode)
                    }

                } else {
                    // Nothing was denied, so the stored callback is told the permission is now
                    // held.
                    callbackFunction?.invoke(true)
                }
            }

            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Runs when the user comes back from the app details screen opened by
     * showPermissionEnableFromSettingDialog. resultCode and data are not consulted; the permission
     * state is read again instead. For example, code 1203 maps to ACCESS_FINE_LOCATION.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val permissionName = when (requestCode) {
            REQUEST_STORAGE_PERMISSION -> STORAGE_PERMISSIONS[0]
            REQUEST_CAMERA_PERMISSION -> CAMERA_PERMISSION
            REQUEST_LOCATION_PERMISSION -> LOCATION_PERMISSION[0]
            REQUEST_PHONE_PERMISSION -> PHONE_PERMISSION
            REQUEST_CALENDER_PERMISSION -> CALENDER_PERMISSION
            REQUEST_CONTACTS_PERMISSION -> CONTACTS_PERMISSION
            REQUEST_MICROPHONE_PERMISSION -> MICROPHONE_PERMISSION
            REQUEST_SMS_PERMISSION -> SMS_PERMISSION
            else -> null
        }

        // Codes this class did not start are left to the superclass.
        if(permissionName != null) checkAndReturnActivityResult(permissionName, requestCode)
        else super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * In each checkAndAsk method, a permission already held invokes the callback synchronously and
     * leaves callbackFunction unchanged. Otherwise the callback is stored and the request is sent.
     */
    fun checkAndAskStoragePermission(isPermissionGranted: (Boolean) -> Unit) {
        // The String argument does not fit the (Boolean) -> Unit parameter, so this call resolves
        // to the private member check. isPermissionGranted.invoke below then calls the parameter.
        val hasPermission = isPermissionGranted(STORAGE_PERMISSIONS[0])

        if(hasPermission) {
            isPermissionGranted.invoke(hasPermission)

        } else {
            callbackFunction = isPermissionGranted
            requestPermission(STORAGE_PERMISSIONS, REQUEST_STORAGE_PERMISSION)
        }
    }

    /**
     * Follows the same check, store and request pattern as the storage method, with the camera
     * permission and code.
     */
    fun checkAndAskCameraPermission(isPermissionGranted: (Boolean) -> Unit) {
        val hasPermission = isPermissionGranted(CAMERA_PERMISSION)

        if(hasPermission) {
            isPermissionGranted.invoke(hasPermission)

        } else {
            callbackFunction = isPermissionGranted
            requestPermission(arrayOf(CAMERA_PERMISSION), REQUEST_CAMERA_PERMISSION)
        }
    }

    fun checkAndAskCallPermission(isPermissionGranted: (Boolean) -> Unit) {
        val hasPermission = isPermissionGranted(PHONE_PERMISSION)

        if(hasPermission) {
            isPermissionGranted.invoke(hasPermission)

        } else {
            callbackFunction = isPermissionGranted
            requestPermission(arrayOf(PHONE_PERMISSION), REQUEST_PHONE_PERMISSION)
        }
    }

    fun checkAndAskLocationPermission(isPermissionGranted: (Boolean) -> Unit) {
        val hasPermission = isPermissionGranted(LOCATION_PERMISSION[0])

        if(hasPermission) {
            isPermissionGranted.invoke(hasPermission)

        } else {
            callbackFunction = isPermissionGranted
            requestPermission(LOCATION_PERMISSION, REQUEST_LOCATION_PERMISSION)
        }
    }

    fun checkAndAskCalenderPermission(isPermissionGranted: (Boolean) -> Unit) {
        val hasPermission = isPermissionGranted(CALENDER_PERMISSION)

        if(hasPermission) {
            isPermissionGranted.invoke(hasPermission)

        } else {
            callbackFunction = isPermissionGranted
            requestPermission(arrayOf(CALENDER_PERMISSION), REQUEST_CALENDER_PERMISSION)
        }
    }

    fun checkAndAskSMSPermission(isPermissionGranted: (Boolean) -> Unit) {
        val hasPermission = isPermissionGranted(SMS_PERMISSION)

        if(hasPermission) {
            isPermissionGranted.invoke(hasPermission)

        } else {
            callbackFunction = isPermissionGranted
            requestPermission(arrayOf(SMS_PERMISSION), REQUEST_SMS_PERMISSION)
        }
    }

    fun checkAndAskMicroPhonePermission(isPermissionGranted: (Boolean) -> Unit) {
        val hasPermission = isPermissionGranted(MICROPHONE_PERMISSION)

        if(hasPermission) {
            isPermissionGranted.invoke(hasPermission)

        } else {
            callbackFunction = isPermissionGranted
            requestPermission(arrayOf(MICROPHONE_PERMISSION), REQUEST_MICROPHONE_PERMISSION)
        }
    }

    fun checkAndAskContactsPermission(isPermissionGranted: (Boolean) -> Unit) {
        val hasPermission = isPermissionGranted(CONTACTS_PERMISSION)

        if(hasPermission) {
            isPermissionGranted.invoke(hasPermission)

        } else {
            callbackFunction = isPermissionGranted
            requestPermission(arrayOf(CONTACTS_PERMISSION), REQUEST_CONTACTS_PERMISSION)
        }
    }

    private fun requestPermission(arrayOfPermissions: Array<String>, requestCode: Int) {
        ActivityCompat.requestPermissions(this, arrayOfPermissions, requestCode)
    }

    /**
     * Returns true only when checkSelfPermission reports PERMISSION_GRANTED for this one
     * permission.
     */
    private fun isPermissionGranted(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * A grant found here goes to the stored callback. A denial sends the user back through the
     * rationale-or-settings choice.
     */
    private fun checkAndReturnActivityResult(permission: String, requestCode: Int) {
        if(isPermissionGranted(permission)) {
            callbackFunction?.invoke(true)

        } else {
            showPermissionResultDialog(permission, requestCode)
        }
    }

    /**
     * shouldShowRequestPermissionRationale chooses the dialog. When it returns true, the user is
     * asked again in-app. When it returns false, the user is directed to the system settings
     * screen.
     */
    private fun showPermissionResultDialog(permission: String, requestCode: Int) {
        if(ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            showPermissionRequiredReasonDialog(permission, requestCode)

        } else {
            showPermissionEnableFromSettingDialog(requestCode)
        }
    }

    /**
     * Shows the explanation dialog. It is not cancelable and has only an OK button, and OK
     * re-requests just the single permission name passed in, even for the storage and location
     * groups.
     */
    private fun showPermissionRequiredReasonDialog(
        manifestPermissionName: String,
        requestCode: Int
    ) {
        // Dismiss if an alert dialog is visible.
        if(alertDialog != null && alertDialog!!.isShowing) alertDialog?.dismiss()

        // The content pair is used only for codes that lack a dedicated string resource.
        val dialogContent = getDialogContent(requestCode)
        // Five codes have their own message resource. Calendar, contacts and SMS build the body
        // from getDialogContent, so SMS reads "SMS Permission required for send SMS!".
        val dialogBody = if (requestCode == REQUEST_STORAGE_PERMISSION) {
            getString(R.string.storagePermission)
        } else if (requestCode == REQUEST_CAMERA_PERMISSION) {
            getString(R.string.cameraPermission)
        } else if (requestCode == REQUEST_PHONE_PERMISSION) {
            getString(R.string.phonePermission)
        } else if (requestCode == REQUEST_LOCATION_PERMISSION) {
            getString(R.string.locationPermission)
        } else if (requestCode == REQUEST_MICROPHONE_PERMISSION) {
            getString(R.string.microPhonePermission)
        } else {
            "${dialogContent[0]} " + "required for ${dialogContent[1]}!"
        }

        // The new dialog replaces the reference, so the next dialog method can dismiss it.
        alertDialog = AlertDialog.Builder(this, R.style.DialogTheme)
            .setMessage(dialogBody)
            .setPositiveButton(getString(R.string.ok)) { _, _ ->
                ActivityCompat.requestPermissions(this, arrayOf(manifestPermissionName), requestCode)
            }.setCancelable(false)
            .create()

        alertDialog?.show()
    }

    /**
     * Offers to open the app's settings page, building the message the same way as the explanation
     * dialog.
     */
    private fun showPermissionEnableFromSettingDialog(requestCode: Int) {
        // Dismiss if an alert dialog is visible.
        if(alertDialog != null && alertDialog!!.isShowing) alertDialog?.dismiss()

        val dialogContent = getDialogContent(requestCode)
        val dialogBody = if (requestCode == REQUEST_STORAGE_PERMISSION) {
            getString(R.string.storagePermission)
        } else if (requestCode == REQUEST_CAMERA_PERMISSION) {
            getString(R.string.cameraPermission)
        } else if (requestCode == REQUEST_PHONE_PERMISSION) {
            getString(R.string.phonePermission)
        } else if (requestCode == REQUEST_LOCATION_PERMISSION) {
            getString(R.string.locationPermission)
        } else if (requestCode == REQUEST_MICROPHONE_PERMISSION) {
            getString(R.string.microPhonePermission)
        } else {
            "${dialogContent[0]} " + "required for ${dialogContent[1]}!"
        }

        // For location the dialog has no Cancel button and cannot be cancelled, so only going to
        // settings closes it.
        if(requestCode == REQUEST_LOCATION_PERMISSION){
            alertDialog = AlertDialog.Builder(this, R.style.DialogTheme)
                .setMessage(dialogBody)
                .setPositiveButton(getString(R.string.goToSettings)) { _, _ ->
                    with(Intent()) {
                        action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        data = Uri.fromParts("package", packageName, null)
                        // Passing the request code brings the user back through onActivityResult,
                        // which checks the permission again.
                        startActivityForResult(this, requestCode)
                    }
                }.setCancelable(false)
                .create()

        } else {
            // For other permissions, Cancel only dismisses the dialog and does not invoke the
            // stored callback.
            alertDialog = AlertDialog.Builder(this, R.style.DialogTheme)
                .setMessage(dialogBody)
                .setPositiveButton(getString(R.string.goToSettings)) { _, _ ->
                    with(Intent()) {
                        action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        data = Uri.fromParts("package", packageName, null)
                        startActivityForResult(this, requestCode)
                    }
                }.setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                    dialog.dismiss()
                }.setCancelable(false)
                .create()
        }

        alertDialog?.show()
    }
}
