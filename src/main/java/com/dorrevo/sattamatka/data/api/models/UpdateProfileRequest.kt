/*
 * Profile update request body with five optional fields mapped to snake_case JSON keys; email
 * needs no annotation because its name already matches.
 */
package com.dorrevo.sattamatka.data.api.models

import com.google.gson.annotations.SerializedName

data class UpdateProfileRequest(
    @SerializedName("name")        val name: String? = null,
    @SerializedName("user_name")   val userName: String? = null,
    @SerializedName("mobile_no")   val mobileNo: String? = null,
    val email: String? = null,
    @SerializedName("upi_id")      val upiId: String? = null,
)
