/*
 * Nullable payment details (UPI ID, bank name, account number and IFSC code) read from snake_case
 * JSON keys, all kept as strings.
 */
package com.dorrevo.sattamatka.data.api.models

import com.google.gson.annotations.SerializedName

data class UserDetailData(
    @SerializedName("upi_id") val upiId: String? = null,
    @SerializedName("bank_name") val bankName: String? = null,
    @SerializedName("account_no") val accountNo: String? = null,
    @SerializedName("ifsc_code") val ifscCode: String? = null,
)
