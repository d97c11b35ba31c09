/*
 * Carries the dashboard user's profile and balances, with snake_case JSON keys mapped by
 * SerializedName.
 */
package com.dorrevo.sattamatka.data.api.models

import com.google.gson.annotations.SerializedName

data class DashboardUser(
    val id: Int? = null,
    val name: String? = null,
    @SerializedName("mobile_no") val mobileNo: String? = null,
    val email: String? = null,
    @SerializedName("wallet_amount") val walletAmount: String? = null,
    @SerializedName("winning_amount") val winningAmount: String? = null,
    @SerializedName("bonus_amount") val bonusAmount: String? = null,
    @SerializedName("user_detail") val userDetail: UserDetailData? = null
)
