/*
 * Avatar holder in which every field has a default, so AvatarBean() gives 0, an empty path and
 * false; toString puts the path in quotes.
 */
package com.fennotra.mindNew.model

data class AvatarBean(var imageName: Int = 0, var path: String = "", var isPreDefined: Boolean = false) {
    override fun toString(): String {
        return "AvatarBean(imageName=$imageName, path='$path', isPreDefined=$isPreDefined)"
    }
}
