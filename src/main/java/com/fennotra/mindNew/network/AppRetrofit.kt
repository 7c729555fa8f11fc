package com.fennotra.mindNew.network

import android.util.Log

import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.fennotra.mind.BuildConfig
import com.fennotra.mindNew.Session

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Process-wide Retrofit setup. Every property is lazy, so the client and builder are created only
 * on the first access to apiServices.
 */
object AppRetrofit {

    val apiServices: ApiServices by lazy {
        retrofitBuilder
            .build()
            .create(ApiServices::class.java)
    }


    /**
     * The base URL ends in a slash; ApiServices paths are appended to it. The system property
     * mind.api.baseUrl points the app at another server, such as the backend stand-in. Gson parses every
     * Resource response, and the coroutine adapter is what lets the interface return Deferred.
     */
    private val retrofitBuilder: Retrofit.Builder by lazy {

        Retrofit.Builder().baseUrl(System.getProperty("mind.api.baseUrl", "https://api.journalapp.example/api/v3/"))
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
            .addCallAdapterFactory(CoroutineCallAdapterFactory.invoke())
            .client(client)
    }

    /**
     * Logging records the full request and response body only when SHOW_LOGS is set; otherwise it
     * records nothing.
     */
    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor(
                HttpLoggingInterceptor().apply {
                    level = if (BuildConfig.SHOW_LOGS) HttpLoggingInterceptor.Level.BODY
                    else HttpLoggingInterceptor.Level.NONE
                }
            )
            .addNetworkInterceptor { chain ->
                val ongoing = chain.request().newBuilder()
                // The token is read from Session on each request rather than once at build time,
                // so a login or logout takes effect on the next call. With no token, no
                // Authorization or Accept header is added.
                Session.apiToken?.let {
                    ongoing.addHeader("Authorization", "Bearer $it")
                    Log.d(TAG, "accessToken Authorization header added")
                    // The Accept header is added only inside this token block, so calls made
                    // without a token, such as login or signup, go out without it.
                    ongoing.addHeader("Accept", "application/json")
                }
                // This runs as a network interceptor, so it runs again for each redirect or retry,
                // and the headers it adds show up in the logging interceptor only when that sees
                // them at network level.
                chain.proceed(ongoing.build())
            }
            .connectTimeout(1200000, TimeUnit.SECONDS)
            .readTimeout(1200000, TimeUnit.SECONDS)
            .writeTimeout(1200000, TimeUnit.SECONDS)


            .build()
    }

    private const val TAG: String = "Retrofit"
}
