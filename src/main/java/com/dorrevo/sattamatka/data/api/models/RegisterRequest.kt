/*
 * Carries sign-up fields, sent under snake_case keys such as mobile_no.
 */
package com.dorrevo.sattamatka.data.api.models

import com.google.gson.annotations.SerializedName

/**
 * Every field but upiId must be given at construction.
 */
data class RegisterRequest(
    @SerializedName("mobile_no") val mobileNo: String,
    val name: String,
    val password: String,
    @SerializedName("password_confirmation") val passwordConfirmation: String,
    @SerializedName("upi_id") val upiId: String? = null
)
