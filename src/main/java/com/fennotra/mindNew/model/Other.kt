/*
 * Holds three optional text values; any of them may be null.
 */
package com.fennotra.mindNew.model

data class Other(val Inspiration: String?,
                 val Affirmation: String?,
                 val GoldenNuggets: String?){

}
