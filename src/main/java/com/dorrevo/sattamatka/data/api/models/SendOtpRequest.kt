/*
 * Request body that carries one mobile number, serialized under the mobile_no key.
 */
package com.dorrevo.sattamatka.data.api.models

import com.google.gson.annotations.SerializedName

data class SendOtpRequest(
    @SerializedName("mobile_no") val mobileNo: String,
)
