/*
 * Common id, image and name item that several JSON shapes deserialize into.
 */
package com.fennotra.mindNew.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ImageData(
    val id : String,
    @SerializedName(value = "image", alternate = ["journal_image","occupation_image","gender_logo", "mood_board_image"])
    val image: String,
    @SerializedName(value = "name", alternate = ["journal_name","occupation_name","gender_name", "mood_board_word"])
    val name: String,
    val color: String = "",
    var isSelected: Boolean
) : Serializable
