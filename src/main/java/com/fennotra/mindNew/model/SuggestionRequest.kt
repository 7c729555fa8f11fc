/*
 * Wraps one nullable message string in a single-field request object.
 */
package com.fennotra.mindNew.model

data class SuggestionRequest(
   val vMessage:String?
)
