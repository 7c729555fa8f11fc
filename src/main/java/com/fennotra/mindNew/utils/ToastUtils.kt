/*
 * Shows a toast, short and centered by default, shifted 300 pixels down; a null message shows
 * nothing.
 */
package com.fennotra.mindNew.utils

import android.content.Context
import android.view.Gravity
import android.widget.Toast

const val GRAVITY = Gravity.CENTER
const val DURATION = Toast.LENGTH_SHORT
fun showToast(context: Context, message: String?) = context.showToast(message)
fun Context.showToast(message: String?, duration: Int = DURATION,gravity : Int = GRAVITY) {
    message?.let{
        Toast.makeText(this, it, duration).apply {
            setGravity(gravity,0,300)
        }.show()
    }

}
