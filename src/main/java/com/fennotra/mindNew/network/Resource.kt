package com.fennotra.mindNew.network

/**
 * Uniform wrapper for UI state; status is a string code, "0" to "3", and the factories below set
 * it.
 */
class Resource<T> private constructor(
    val status: String,
    val results: T? = null,
    val message: String? = null,
    val status_code: Int? = null
) {
    companion object {
        /**
         * Creates a loading [Resource] object (status "0") with the specified `message`.
         */
        fun <T> loading(message: String?): Resource<T> = Resource(
            "0",
            message = message
        )

        /**
         * Creates a success [Resource] object (status "1") with the specified `data`.
         */
        fun <T> success(data: T?, message: String? = null): Resource<T> = Resource(
            "1",
            data,
            message
        )

        /**
         * Creates an error [Resource] object (status "2") with the specified `message`.
         */
        fun <T> error(message: String?, statusCode: Int? = null): Resource<T> = Resource(
            "2",
            message = message,
            status_code = statusCode
        )

        /**
         * Creates an expired [Resource] object (status "3") with the specified `message`.
         */
        fun <T> expire(message: String?): Resource<T> = Resource(
            "3",
            message = message
        )

    }
}
