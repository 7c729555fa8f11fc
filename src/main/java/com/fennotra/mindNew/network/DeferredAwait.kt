/*
 * Turns a Deferred Retrofit response into a Result instead of throwing. awaitResult suspends,
 * awaits the Deferred in a separate GlobalScope coroutine, classifies the Resource body by its
 * status_code and resumes with Ok or Exception. registerOnCompletion cancels the Deferred when the
 * waiting caller is cancelled.
 */
package com.fennotra.mindNew.network

import com.fennotra.mind.R
import com.fennotra.mindNew.MindAlcoveApplication
import com.fennotra.mindNew.utils.SUCCESS
import java.net.ConnectException
import java.net.UnknownHostException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Response

suspend fun <T : Any> Deferred<Response<T>>.awaitResult(): Result<T> =
    suspendCancellableCoroutine { continuation ->
        GlobalScope.launch {
            try {
                val response = await()

                var result: Result<T>? = when (val resource = response.body() as Resource<*>?) {
                    null -> null
                    else -> when (resource.status_code) {
                        // Only a status_code equal to SUCCESS yields Ok, which keeps the whole
                        // body together with the raw OkHttp response.
                        SUCCESS -> Result.Ok(response.body()!!, response.raw())
                        else -> {
                            // Any other status_code becomes an AppException carrying that code and
                            // the server message, or a generic string resource when the message is
                            // null.
                            resource.message?.let {
                                Result.Exception(AppException(it, resource.status_code))
                            } ?: Result.Exception(
                                AppException(
                                    MindAlcoveApplication.instance.getString(R.string.ops_something_went_wrong),
                                    resource.status_code
                                )
                            )
                        }
                    }
                }

                // A null body ends up here; for example, an empty reply with HTTP 204 gives
                // AppException("body is empty", 204).
                if (result == null) {
                    result = Result.Exception(AppException("body is empty", response.code()))
                }

                continuation.resume(result)
            } catch (ex: Throwable) {
                // Thrown failures also resume as Exception values instead of propagating, and
                // connection failures get a fixed message.
                if (ex is ConnectException || ex is UnknownHostException) {
                    continuation.resume(Result.Exception(AppException("Please check your internet connection.")))
                } else {
                    continuation.resume(Result.Exception(AppException(ex.message)))
                }
            }
        }
        registerOnCompletion(continuation)
    }

private fun Deferred<Response<*>>.registerOnCompletion(continuation: CancellableContinuation<*>) {
    // Runs when the suspended caller is cancelled and then cancels the underlying Deferred request
    // as well.
    continuation.invokeOnCancellation {
        if (continuation.isCancelled) {
            try {
                cancel()
            } catch (ex: Throwable) {
                ex.printStackTrace()
            }
        }
    }
}
