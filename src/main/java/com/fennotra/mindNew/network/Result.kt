package com.fennotra.mindNew.network

sealed class Result<out T> {
    data class Ok<T>(val value: T) : Result<T>()
    data class Error(val exception: AppException) : Result<Nothing>()
    data class Exception(val exception: AppException) : Result<Nothing>()
}

fun <T> Result<T>.getOrNull(): T? {
    return (this as? Result.Ok)?.value
}

/**
 * Ok holding null also yields the default, since T is non-null here.
 */
fun <T : Any> Result<T>.getOrDefault(default: T): T {
    return this.getOrNull() ?: default
}

/**
 * When a throwable is given it replaces the stored exception for both failure kinds.
 */
fun <T> Result<T>.getOrThrow(throwable: AppException? = null): T {
    return when (this) {
        is Result.Ok -> this.value
        is Result.Error -> throw throwable ?: this.exception
        is Result.Exception -> throw throwable ?: this.exception
    }
}
