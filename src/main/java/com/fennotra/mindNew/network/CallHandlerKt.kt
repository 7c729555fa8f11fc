/*
 * Builder entry point that configures a new CallHandler through the lambda, then starts its call.
 */
@file:JvmName("CallHandlerKt")

package com.fennotra.mindNew.network

import androidx.lifecycle.MutableLiveData

inline fun <T : Any> networkCall(b: CallHandler<T>.() -> Unit): MutableLiveData<Resource<T>> {
    return CallHandler<T>().apply(b).makeCall()
}
