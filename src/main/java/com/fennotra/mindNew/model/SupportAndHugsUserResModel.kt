/*
 * One user entry: name, image string and an integer photo-in-community setting.
 */
package com.fennotra.mindNew.model

data class SupportAndHugsUserResModel(
    val name: String,
    val image: String,
    val use_photo_in_community: Int
)
