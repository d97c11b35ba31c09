/*
 * User profile response whose id, contact fields and balances are all nullable, with payment
 * details nested as a UserDetailData object.
 */
package com.dorrevo.sattamatka.data.api.models

import com.google.gson.annotations.SerializedName

data class UserProfileData(
    val id: Int? = null,
    val name: String? = null,
    @SerializedName("mobile_no") val mobileNo: String? = null,
    val email: String? = null,
    @SerializedName("wallet_amount") val walletAmount: String? = null,
    @SerializedName("winning_amount") val winningAmount: String? = null,
    @SerializedName("bonus_amount") val bonusAmount: String? = null,
    @SerializedName("user_detail") val userDetail: UserDetailData? = null,
)
