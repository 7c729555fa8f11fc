package com.fennotra.mindNew.network

/**
 * The status codes of [Resource.status] under names: "0" loading, "1" success, "2" error and "3"
 * expired (the server answered 401 or 418), which the screens name as a timeout, an expired
 * session or an expired token.
 */
object Status {
    const val LOADING = "0"
    const val SUCCESS = "1"
    const val ERROR = "2"
    const val SESSION_EXPIRED = "3"
    /**
     * Timeouts, expired sessions and expired tokens share the code "3", so a check for one matches
     * all three.
     */
    const val TOKEN_EXPIRE = SESSION_EXPIRED
    const val TIMEOUT = SESSION_EXPIRED
}
