/*
 * Time ranges, each with an Int type from WEEK (1) to ALL_TIME (4).
 */
package com.fennotra.mindNew.enums

enum class PERIOD(val type: Int) {
    WEEK(1),
    MONTH(2),
    SIX_MONTH(3),
    ALL_TIME(4)
}
