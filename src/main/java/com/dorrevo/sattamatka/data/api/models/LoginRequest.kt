/*
 * Carries a mobile number and a password, and mobileNo is serialized under the key mobile_no.
 */
package com.dorrevo.sattamatka.data.api.models

import com.google.gson.annotations.SerializedName

data class LoginRequest(
    @SerializedName("mobile_no") val mobileNo: String,
    val password: String
)
