/*
 * Five mood levels, with ordinals running from AWESOME (0) to TERRRBLE (4).
 */
package com.fennotra.mindNew.enums

enum class MOOD {
    AWESOME,
    GOOD,
    MEH,
    NOT_GOOD,
    TERRRBLE
}
