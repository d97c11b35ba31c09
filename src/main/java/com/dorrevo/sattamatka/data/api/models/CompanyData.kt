/*
 * Nullable company profile fields. The name and company_name JSON keys are separate, and both are
 * kept.
 */
package com.dorrevo.sattamatka.data.api.models

import com.google.gson.annotations.SerializedName

data class CompanyData(
    val id: Int? = null,
    val name: String? = null,
    @SerializedName("company_name") val companyName: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val address: String? = null
)
