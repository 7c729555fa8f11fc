/*
 * Gives each feed type a string id, held privately inside the enum.
 */
package com.fennotra.mindNew.enums

enum class FeedType(private val id: String) {
    DAILY("1"),
    LEARNING("2"),
    ONE_LINE("3"),
    GRATITUDE("4"),
    DREAM("4")
}
