/*
 * Five navigation constants; OTHER and BOOK share a line but are separate.
 */
package com.fennotra.mindNew.enums

enum class NavigationType {
    HOME,
    STATS,
    PLUS,
    OTHER, BOOK
}
