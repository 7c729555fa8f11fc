package com.fennotra.mindNew.model

/**
 * Body of the email log-in; LoginActivity fills both fields after its form checks pass.
 */
data class LoginRequest(
    var email: String? = null,
    var password: String? = null
)
