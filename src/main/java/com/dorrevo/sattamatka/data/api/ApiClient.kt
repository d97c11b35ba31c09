/*
 * Builds the Retrofit ApiService that the app uses for every backend call. Each request first goes
 * through an interceptor that adds JSON headers and, once a token is stored in UserPreferences, a
 * bearer header. It then goes through a logger that records headers only. The base URL comes from
 * a system property when one is set, otherwise from the built-in constant.
 */
package com.dorrevo.sattamatka.data.api

import com.dorrevo.sattamatka.data.preferences.UserPreferences
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object ApiClient {

    private const val BASE_URL = "https://matka-backend.example/"

    /** The system property that points the app at another server, such as a local stand-in. */
    const val BASE_URL_PROPERTY = "sattamatka.baseUrl"

    private val loggingInterceptor = HttpLoggingInterceptor().apply {
        // Bodies carry passwords and the returned token, so only headers are logged; keep the
        // bearer token out of those too
        level = HttpLoggingInterceptor.Level.HEADERS
        redactHeader("Authorization")
    }

    /**
     * OkHttp interceptors are not suspending, so runBlocking waits on this network thread for the
     * first value of the token flow on every request.
     */
    private fun authInterceptor(userPreferences: UserPreferences): Interceptor {
        return Interceptor { chain ->
            val token = runBlocking { userPreferences.token.first() }
            val request = chain.request().newBuilder()
                .addHeader("Accept", "application/json")
                .addHeader("Content-Type", "application/json")
                .apply {
                    // A null or empty token, as before login, means no Authorization header is
                    // sent at all.
                    if (!token.isNullOrEmpty()) {
                        addHeader("Authorization", "Bearer $token")
                    }
                }
                .build()
            chain.proceed(request)
        }
    }

    fun create(userPreferences: UserPreferences): ApiService {
        // The auth interceptor is added first, so the logger sees the headers it added, with
        // Authorization redacted.
        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor(authInterceptor(userPreferences))
            .addInterceptor(loggingInterceptor)
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()

        return Retrofit.Builder()
            .baseUrl(System.getProperty(BASE_URL_PROPERTY) ?: BASE_URL)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }
}
