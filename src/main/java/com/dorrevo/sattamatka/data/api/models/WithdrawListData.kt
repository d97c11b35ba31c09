/*
 * Wraps withdraw entries under the JSON key withdrawList; the list is nullable, so readers must
 * handle its absence.
 */
package com.dorrevo.sattamatka.data.api.models

import com.google.gson.annotations.SerializedName

data class WithdrawListData(
    @SerializedName("withdrawList") val withdrawList: List<WithdrawItem>? = null
)
