/*
 * Reply options; the id is a constructor parameter only, not kept as a property.
 */
package com.fennotra.mindNew.enums

enum class WhoCanReply(id: String) {
    EVERYONE("0"),
    DONT_WANT_ADVICE("1")
}
