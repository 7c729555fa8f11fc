/*
 * Pairs an integer id with its prompt text in a read-only data class.
 */
package com.fennotra.mindNew.model

data class Prompts(
    val id : Int,
    val prompt : String
)
