/*
 * Mutable holder for onboarding choices; each field stays null until set.
 */
package com.fennotra.mindNew.model

import java.util.ArrayList

class OnBordingRequest {
    var mind_companion_id:ArrayList<String>? = null
    var journal_id: String? = null
    var gender_id: String? = null
    /**
     * Unset fields print as null, and the list prints in brackets.
     */
    override fun toString(): String {
        return "$mind_companion_id $journal_id $gender_id"
    }
}
