/*
 * Contract for a result type that exposes the raw OkHttp response.
 */
package com.fennotra.mindNew.network

import okhttp3.Response

interface ResponseResult {
    val response: Response
}
