/*
 * A Throwable that carries an optional message and an optional numeric code, which defaults to
 * null.
 */
package com.fennotra.mindNew.network

class AppException(val msg: String?, val code: Int? = null) : Throwable(msg)
