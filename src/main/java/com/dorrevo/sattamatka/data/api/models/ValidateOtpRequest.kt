/*
 * Request body pairing a mobile number and OTP; Gson sends mobileNo under the JSON key mobile_no.
 */
package com.dorrevo.sattamatka.data.api.models

import com.google.gson.annotations.SerializedName

data class ValidateOtpRequest(
    @SerializedName("mobile_no") val mobileNo: String,
    val otp: String
)
