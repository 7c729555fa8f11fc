/*
 * Password change request with two nullable fields; toString prints both, separated by a space,
 * showing "null" for any field that is unset.
 */
package com.fennotra.mindNew.model

class ChangePasswordRequest {
    var old_password: String? = null
    var confirm_password: String? = null

    override fun toString(): String {
        return "$old_password $confirm_password"
    }
}
