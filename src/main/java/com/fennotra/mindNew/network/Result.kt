/*
 * Wraps a network outcome as Ok, holding a value and its OkHttp Response, or as one of two failure
 * variants that each carry an AppException; the helpers below unwrap it to a value, null, a
 * fallback or a throw.
 */
package com.fennotra.mindNew.network

import okhttp3.Response

sealed class Result<out T> {
    data class Ok<T>(val value: T, override val response: Response) : Result<T>(), ResponseResult
    data class Error(override val exception: AppException) : Result<Nothing>(), ErrorResult
    data class Exception(override val exception: AppException) : Result<Nothing>(), ErrorResult
}

fun <T> Result<T>.getOrNull(): T? {
    return (this as? Result.Ok)?.value
}

fun <T : Any> Result<T>.getOrDefault(default: T): T {
    return this.getOrNull() ?: default
}

/**
 * A throwable that is passed replaces the stored exception for both failure variants.
 */
fun <T> Result<T>.getOrThrow(throwable: AppException? = null): T {
    return when (this) {
        is Result.Ok -> this.value
        is Result.Error -> throw throwable ?: this.exception
        is Result.Exception -> throw throwable ?: this.exception
    }
}
