/*
 * Runs one deferred Retrofit call and exposes its outcome as LiveData of Resource. makeCall
 * returns the LiveData at once, holding a loading value. A GlobalScope coroutine then awaits the
 * call through awaitResult and posts success, error or expire on the main thread.
 */
package com.fennotra.mindNew.network

import androidx.lifecycle.MutableLiveData
import com.fennotra.mind.R
import com.fennotra.mindNew.MindAlcoveApplication
import com.fennotra.mindNew.utils.ACCOUNT_DEACTIVATE
import com.fennotra.mindNew.utils.SESSION_EXPIRE
import java.net.ConnectException
import java.net.UnknownHostException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.Response

class CallHandler<T : Any> {

    /**
     * Must be assigned before makeCall, usually inside the networkCall builder lambda, because it
     * is read only inside the launched coroutine.
     */
    lateinit var client: Deferred<Response<Resource<T>>>

    fun makeCall(): MutableLiveData<Resource<T>> {

        // The value is set on the calling thread, so makeCall must run on the main thread, as
        // LiveData.value requires.
        val response = MutableLiveData<Resource<T>>()

        // Show the loading indicator
        response.value = Resource.loading(null)

        GlobalScope.launch {
            try {
                // getOrThrow unwraps the Result from awaitResult, and anything it throws is mapped
                // in the catch block below.
                val results = client.awaitResult().getOrThrow()

                // Display the Value in success
                withContext(Dispatchers.Main) {
                    response.value = Resource.success(results.results, results.message)
                }
            } catch (exception: Throwable) {
                // Each value set in this block is set on Main because of the same LiveData thread
                // rule.
                withContext(Dispatchers.Main) {
                    if (exception is UnknownHostException || exception is ConnectException) {

                        response.value = Resource.error(
                            MindAlcoveApplication.instance.resources.getString(
                                R.string.please_check_internet
                            )
                        )
                    } else {
                        if (exception is HttpException) {
                            // If the HTTP response is absent, the message ends in "| code null".
                            val errorCode = exception.response()?.code()
                            response.value = Resource.error(
                                "${exception.message} | code ${errorCode}",
                            )
                        } else if (exception is AppException) {
                            // Both SESSION_EXPIRE and ACCOUNT_DEACTIVATE give status "3" through
                            // expire, and any other code becomes an error that keeps that code; a
                            // null message becomes the text "null".
                            if (exception.code == SESSION_EXPIRE) {
                                // token expired case
                                response.value = Resource.expire(exception.message.toString())
                            } else {
                                if (exception.code == ACCOUNT_DEACTIVATE) {
                                    // session expired case
                                    response.value = Resource.expire(exception.message.toString())
                                } else {
                                    response.value = Resource.error(
                                        exception.message.toString(),
                                        exception.code
                                    )
                                }
                            }
                        }
                    }
                }
                exception.printStackTrace()
            }
        }
        return response
    }

}
