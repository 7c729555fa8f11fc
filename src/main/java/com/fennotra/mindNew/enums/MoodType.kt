/*
 * Two mood selection modes, SCROLL_SELECT and WORD_SELECT, with no values.
 */
package com.fennotra.mindNew.enums

enum class MoodType {
    SCROLL_SELECT,
    WORD_SELECT
}
