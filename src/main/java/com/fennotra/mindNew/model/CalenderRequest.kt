/*
 * Month and year kept as strings; toString prints them separated by a space.
 */
package com.fennotra.mindNew.model

data class CalenderRequest (
    val month: String,
    val year: String
){
    override fun toString(): String {
        return "$month $year"    }
}
