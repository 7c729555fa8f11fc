package com.fennotra.mindNew.utils

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Parcelable
import android.provider.MediaStore
import androidx.core.content.FileProvider
import java.io.File

/**
 * Builds one chooser that lists every camera activity, with output going to a fixed file in the
 * external cache, and every GET_CONTENT image picker. One intent becomes the chooser's main target
 * and the rest are passed as initial intents.
 */
fun getPickImageChooserIntent(context: Context): Intent {

    // Null when external cache storage is unavailable; camera intents then carry no EXTRA_OUTPUT.
    val outputFileUri: Uri? = getCaptureImageOutputUri(context)

    val allIntents: MutableList<Intent> = ArrayList<Intent>()
    val packageManager: PackageManager = context.packageManager

    val captureIntent: Intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
    captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
    val listCam: List<ResolveInfo> = packageManager.queryIntentActivities(captureIntent, 0)
    for (res in listCam) {
        val intent: Intent = Intent(captureIntent)
        intent.component = ComponentName(res.activityInfo.packageName, res.activityInfo.name)
        intent.setPackage(res.activityInfo.packageName)
        if (outputFileUri != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri)
        }
        allIntents.add(intent)
    }

    val galleryIntent: Intent = Intent(Intent.ACTION_GET_CONTENT)
    galleryIntent.type = "image/*"
    val listGallery: List<ResolveInfo> = packageManager.queryIntentActivities(galleryIntent, 0)
    for (res in listGallery) {
        val intent: Intent = Intent(galleryIntent)
        intent.component = ComponentName(res.activityInfo.packageName, res.activityInfo.name)
        intent.setPackage(res.activityInfo.packageName)
        allIntents.add(intent)
    }


    // The last collected intent is the default target, replaced by the documents UI activity if
    // one was found. At least one resolved activity is needed, or indexing the empty list throws.
    var mainIntent: Intent = allIntents[allIntents.size - 1]
    for (intent in allIntents) {
        if (intent.component!!.className == "com.android.documentsui.DocumentsActivity") {
            mainIntent = intent
            break
        }
    }
    // Removed so the main target does not appear twice in the chooser.
    allIntents.remove(mainIntent)

    // Create a chooser from the main intent
    val chooserIntent =
        Intent.createChooser(mainIntent, "Select source")

    chooserIntent.putExtra(
        Intent.EXTRA_INITIAL_INTENTS,
        allIntents.toTypedArray<Parcelable>()
    )

    return chooserIntent
}


private fun getCaptureImageOutputUri(context: Context): Uri? {
    var outputFileUri: Uri? = null
    val getImage = context.externalCacheDir
    if (getImage != null) {
        outputFileUri =
            FileProvider.getUriForFile(context, context.packageName + ".fileprovider", File(getImage.path, "pickImageResult.jpeg"))
    }
    return outputFileUri
}
