/*
 * Runs the runtime-permission flow for Activities and Fragments: report a grant, show a settings
 * hint, show a rationale dialog, or launch the system request. Whether a request code was ever
 * requested is kept in Hawk, and requestRequiredPermission sets that flag before asking, so a
 * later call can tell a first request from a permanent denial. permissionsList maps codes back to
 * groups so a result callback can re-run the flow. permissionTitle is read from resources when
 * this file's top-level state first initialises, so MindAlcoveApplication.instance must be ready
 * by then.
 */
package com.fennotra.mindNew.permissions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.orhanobut.hawk.Hawk
import com.fennotra.mind.R
import com.fennotra.mindNew.MindAlcoveApplication
import com.fennotra.mindNew.utils.AppDialogListener
import com.fennotra.mindNew.utils.createInfoDialog
import com.fennotra.mindNew.utils.createYesNoDialog

private val permissionTitle =
    MindAlcoveApplication.instance.applicationContext.resources.getString(R.string.permission)
/**
 * Request codes serve as Hawk keys and permissionsList keys, so they must stay distinct or groups
 * would share a flag or lookup.
 */
val CAMERA_REQUEST_CODE by lazy {
    102
}

val AUDIO_REQUEST_CODE by lazy {
    103
}


val BIOMETRIC_REQUEST_CODE by lazy {
    104
}
/**
 * Only the camera and audio groups are registered, so a lookup of BIOMETRIC_REQUEST_CODE or any
 * unknown code yields null.
 */
val permissionsList by lazy {
    hashMapOf<Int, AppPermission>().apply {
        put(CAMERA_REQUEST_CODE, cameraPermission)
        put(AUDIO_REQUEST_CODE, audioRecordingPermission)
    }
}

val bioMetricPermission by lazy {
    AppPermission(
        arrayOf(Manifest.permission.USE_BIOMETRIC),
        BIOMETRIC_REQUEST_CODE,
        "You need this permission to access fingerprint unlock."
    )
}

val cameraPermission by lazy {
    AppPermission(
        arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        ),
        CAMERA_REQUEST_CODE,
        "You need to allow this permission to set your profile image"
    )
}

val audioRecordingPermission by lazy {
    AppPermission(
        arrayOf(
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ),
        AUDIO_REQUEST_CODE,
        "You need to allow this permission to record your voice"
    )
}

fun getPermissionTitle() = permissionTitle

// Whether this request code has already been requested once (persisted in Hawk).
fun permissionAsked(requestCode: Int): Boolean {
    // The key is the code as decimal text, e.g. 102 becomes "102"; a missing key yields false.
    return Hawk.get(requestCode.toString(), false)
}

fun setPermissionAsked(requestCode: Int) {
    // Skips a redundant write once the flag is true; nothing here clears it.
    if (!permissionAsked(requestCode))
        Hawk.put(requestCode.toString(), true)
}

/**
 * Does nothing without a context. A grant is reported first; a group that was requested before and
 * needs no rationale for any member counts as permanently denied and gets only a settings hint;
 * otherwise showMessage decides between a Yes/No rationale and a direct request.
 */
fun Fragment.askForPermission(
    permission: AppPermission, listener: SetPermissionListener? = null,
    showMessage: Boolean = false
) {
    context?.apply {
        if (isGranted(this, permission.permission)) {
            listener?.onPermissionGranted(permission.requestCode)
        } else if (!isUserGuidRequired(permission.permission) && permissionAsked(permission.requestCode)) {
            // Reached, for example, after "don't ask again": the asked flag is true and no
            // permission wants a rationale.
            createInfoDialog(
                context!!,
                permissionTitle,
                "${permission.desc}\n${
                    MindAlcoveApplication.instance.applicationContext.resources.getString(
                        R.string.permission_from_setting
                    )
                }"
            )
        } else if (showMessage) {
            createYesNoDialog(
                object : AppDialogListener {
                    override fun onPositiveButtonClickListener() {
                        // Runtime permission requests exist from API 23, so below that the
                        // positive button does nothing.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                            this@askForPermission.requestRequiredPermission(
                                permission.permission,
                                permission.requestCode
                            )
                    }

                    override fun onNegativeButtonClickListener() {

                    }

                },
                this,
                permissionTitle,
                permission.desc,
                MindAlcoveApplication.instance.resources.getString(R.string.ask),
                MindAlcoveApplication.instance.resources.getString(R.string.cancel)
            )
        } else {
            this@askForPermission.requestRequiredPermission(
                permission.permission,
                permission.requestCode
            )
        }
    }
}

/**
 * Follows the Fragment version's order, and also calls onPermissionDenied when only the settings
 * hint is shown or the rationale is cancelled.
 */
fun Activity.askForPermission(
    permission: AppPermission, listener: SetPermissionListener? = null,
    showMessage: Boolean = false
) {

    apply {
        when {
            isGranted(
                this,
                permission.permission
            ) -> {
                listener?.onPermissionGranted(permission.requestCode)
            }
            !isUserGuidRequired(permission.permission) && permissionAsked(permission.requestCode) -> {
                createInfoDialog(this, permissionTitle, permission.desc, true)
                listener?.onPermissionDenied(
                    permission.requestCode
                )
            }
            showMessage -> {
                createYesNoDialog(
                    object : AppDialogListener {
                        override fun onPositiveButtonClickListener() {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                                this@askForPermission.requestRequiredPermission(
                                    permission.permission,
                                    permission.requestCode
                                )
                        }

                        override fun onNegativeButtonClickListener() {
                            listener?.onPermissionDenied(
                                permission.requestCode
                            )
                        }

                    },
                    this,
                    permissionTitle,
                    permission.desc,
                    MindAlcoveApplication.instance.resources.getString(R.string.ask),
                    MindAlcoveApplication.instance.resources.getString(R.string.cancel)
                )
            }
            else -> {
                this@askForPermission.requestRequiredPermission(
                    permission.permission,
                    permission.requestCode
                )
            }
        }
    }
}

fun Fragment.requestRequiredPermission(
    p: Array<String>,
    requestCode: Int
) {
    // The flag is set before the user answers, so after a denial the next call takes the
    // settings-hint path unless a rationale is due.
    setPermissionAsked(requestCode)
    requestPermissions(p, requestCode)
}


fun Activity.requestRequiredPermission(
    p: Array<String>,
    requestCode: Int
) {
    setPermissionAsked(requestCode)
    // Below API 23 the flag is still set, but nothing is requested.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        requestPermissions(p, requestCode)
    }
}


/**
 * True only if every name is granted; an empty array gives true.
 */
fun isGranted(context: Context, permission: Array<String>): Boolean {
    for (i in permission) {
        if (ContextCompat.checkSelfPermission(
                context,
                i
            ) != PackageManager.PERMISSION_GRANTED
        ) return false
    }
    return true
}

/**
 * True if at least one permission in the group wants a rationale; always false below API 23.
 */
fun Fragment.isUserGuidRequired(permission: Array<String>): Boolean {
    var temp = false
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        for (i in permission) {
            if (shouldShowRequestPermissionRationale(i)) temp = true
        }
    }
    return temp
}

fun Activity.isUserGuidRequired(permission: Array<String>): Boolean {
    var temp = false
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        for (i in permission) {
            if (shouldShowRequestPermissionRationale(i)) temp = true
        }
    }
    return temp
}
