/*
 * Journal type record whose isSelected flag defaults to false when omitted.
 */
package com.fennotra.mindNew.model

data class JournalType(
    val id: String,
    val journal_image: String,
    val journal_name: String,
    var isSelected:Boolean=false
){
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    var MostUsed=0
}
