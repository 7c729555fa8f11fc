package com.fennotra.mindNew.model

/**
 * Wraps the returned list of communities.
 */
data class CommunityResponse  (val list: ArrayList<Community>) {
    // holder class to keep response

}
