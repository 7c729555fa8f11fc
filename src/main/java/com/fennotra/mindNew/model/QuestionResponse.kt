/*
 * Holds one mutable ArrayList of ImageData items in a data class.
 */
package com.fennotra.mindNew.model

import java.util.ArrayList

data class QuestionResponse (
    val list: ArrayList<ImageData>
)
