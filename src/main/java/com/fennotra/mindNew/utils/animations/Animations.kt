package com.fennotra.mindNew.utils.animations

import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation

/**
 * Endless attention animations. Each call replaces any animation already running on the view, so
 * calling again on the same view does not stack them.
 */
object Animations {

    /**
     * Grows the view to 110% and back about its centre, over and over.
     */
    fun getAnimateExpandCollapse(view: View) {
        // 800 ms each way, so a full grow-and-shrink cycle takes 1.6 s.
        view.startAnimation(pulse(1.1f, 800L))
    }

    /**
     * A slower, smaller pulse (105%) for larger buttons.
     */
    fun getAnimateExpandCollapse1(view: View) {
        view.startAnimation(pulse(1.05f, 1200L))
    }

    /**
     * Moves the view up by a fifth of its height and back down, over and over.
     */
    fun getAnimateUpDown(view: View) {
        // RELATIVE_TO_SELF values are fractions of the view's own size, so -0.2 moves it up by 20%
        // of its height.
        val animation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -0.2f
        )
        animation.duration = 600L
        animation.repeatCount = Animation.INFINITE
        animation.repeatMode = Animation.REVERSE
        // Only the drawing moves. The view's layout position and touch area stay where they were.
        view.startAnimation(animation)
    }

    private fun pulse(scale: Float, duration: Long): Animation {
        val animation = ScaleAnimation(
            1f, scale, 1f, scale,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        )
        animation.duration = duration
        animation.repeatCount = Animation.INFINITE
        // REVERSE plays back to the start instead of jumping, so each cycle returns smoothly.
        animation.repeatMode = Animation.REVERSE
        return animation
    }
}
