/*
 * Holds one page of statement items; the paging fields keep their snake_case JSON names directly.
 */
package com.dorrevo.sattamatka.data.api.models

data class PaginatedStatement(
    val data: List<AccountStatementItem>? = null,
    val current_page: Int? = null,
    val last_page: Int? = null,
    val per_page: Int? = null,
    val total: Int? = null
)
