/*
 * Supplies the main activity's view binding as a function object that inflates it from a
 * LayoutInflater.
 */
package com.fennotra.mindNew.views.activities

import android.view.LayoutInflater
import com.fennotra.mind.databinding.ActivityMainBinding

internal object ActivityMainBindingInflater :
    (LayoutInflater) -> ActivityMainBinding {
    override fun invoke(p1: LayoutInflater): ActivityMainBinding =
        ActivityMainBinding.inflate(p1)
}
