/*
 * Describes a community; every constructor value has a default.
 */
package com.fennotra.mindNew.model

data class Community(
    val id: String = "",
    val community_name: String = "",
    val total_post: Int = 0,
    val isSeen: Int = 0,
    var isFree : Boolean = false
) {
    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore it.
     */
    var bg: Int = 0
}
