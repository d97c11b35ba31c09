/*
 * Reset-password body sending mobile number, new password and its confirmation under snake_case
 * keys.
 */
package com.dorrevo.sattamatka.data.api.models

import com.google.gson.annotations.SerializedName

data class ForgotResetRequest(
    @SerializedName("mobile_no") val mobileNo: String,
    val password: String,
    @SerializedName("password_confirmation") val passwordConfirmation: String
)
