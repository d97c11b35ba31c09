package com.dorrevo.sattamatka.data.repository

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import retrofit2.Response

/**
 * The reply's body, or for an error status (where body() is null) the error body read as the same
 * type, so the server's message and error lists reach the caller. A non-JSON error body gives null.
 */
internal inline fun <reified T> Response<T>.bodyOrErrorBody(): T? = body() ?: errorBody()?.let {
    runCatching { Gson().fromJson<T>(it.charStream(), object : TypeToken<T>() {}.type) }.getOrNull()
}
