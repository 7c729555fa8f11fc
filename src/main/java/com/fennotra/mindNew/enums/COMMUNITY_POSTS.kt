/*
 * Three community post categories, OTHER, YOUR and COMMENTS, with no values.
 */
package com.fennotra.mindNew.enums

enum class COMMUNITY_POSTS {
    OTHER,
    YOUR,
    COMMENTS
}
