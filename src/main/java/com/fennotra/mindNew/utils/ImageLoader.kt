package com.fennotra.mindNew.utils

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.fennotra.mind.R

/**
 * Loads a URL, file path, Uri or drawable resource id into the view. A null or empty source, or
 * one that fails to load, leaves the placeholder image.
 */
fun ImageView.loadImage(imageUrl: Any?) {
    // Glide.with(view) ties the request to the view's lifecycle.
    Glide.with(this)
        .load(imageUrl).placeholder(R.drawable.image_placeholder)
        .into(this)
}

/**
 * Same as loadImage, cropped to a circle.
 */
fun ImageView.loadCircularImage(imageUrl: Any?) {
    Glide.with(this)
        .load(imageUrl).placeholder(R.drawable.image_placeholder)
        .apply(RequestOptions.circleCropTransform())
        .into(this)
}

/**
 * Without JvmName, these would clash on the JVM with the extension functions of the same name,
 * which also compile to static methods taking the ImageView first.
 */
@JvmName("loadImageInto")
fun loadImage(imageView: ImageView, imageUrl: Any?) {
    imageView.loadImage(imageUrl)
}

@JvmName("loadCircularImageInto")
fun loadCircularImage(imageView: ImageView, imageUrl: Any?) {
    imageView.loadCircularImage(imageUrl)
}
