/*
 * Pairs a name with a month value; instances compare by trimmed name and print as the name.
 */
package com.fennotra.mindNew.model

import android.text.TextUtils

import java.io.Serializable
import java.util.Comparator

data class DownloadPeriod(var name: String, var month: Int) : Serializable,
    Comparator<DownloadPeriod> {

    /**
     * Reads only its two arguments, so any instance can act as the comparator; an empty name on
     * either side gives 0.
     */
    override fun compare(s1: DownloadPeriod, s2: DownloadPeriod): Int {
        if (!TextUtils.isEmpty(s1.name) && !TextUtils.isEmpty(s2.name)) {
            return s1.name.trim().compareTo(s2.name.trim())
        }
        return 0
    }

    override fun toString(): String {
        return name
    }
}
