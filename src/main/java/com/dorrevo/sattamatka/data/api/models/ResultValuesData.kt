/*
 * Gson fills three optional string-to-string maps from the JSON keys single_patti, double_patti
 * and tripple_patti; absent keys stay null.
 */
package com.dorrevo.sattamatka.data.api.models

import com.google.gson.annotations.SerializedName

data class ResultValuesData(
    @SerializedName("single_patti") val singlePatti: Map<String, String>? = null,
    @SerializedName("double_patti") val doublePatti: Map<String, String>? = null,
    @SerializedName("tripple_patti") val tripplePatti: Map<String, String>? = null,
)
