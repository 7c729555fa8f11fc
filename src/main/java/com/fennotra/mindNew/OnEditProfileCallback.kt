/*
 * Sends profile edits to a host: photo use, a new name, or a login response that may be null.
 */
package com.fennotra.mindNew

import com.fennotra.mindNew.model.LoginResponse

interface OnEditProfileCallback {
    fun onChangeUsePhoto(isUsePhoto: Boolean)
    fun editName(name: String)
    fun editProfile(loginResponse: LoginResponse?)
}
