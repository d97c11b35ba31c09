/*
 * Wraps a numeric status and an optional CompanyFullData payload from JSON.
 */
package com.dorrevo.sattamatka.data.api.models

data class CompanyResponse(
    val status: Int? = null,
    val data: CompanyFullData? = null
)
