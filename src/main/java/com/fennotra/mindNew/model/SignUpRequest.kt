package com.fennotra.mindNew.model

/**
 * Body of the email sign-up: email and password come from the first step, name and age from the
 * second.
 */
data class SignUpRequest(
    var email: String? = null,
    var password: String? = null,
    var name: String? = null,
    var age: String? = null
)
