package com.dorrevo.sattamatka.data.api.models

/**
 * The statement entries sit one level down, under data.user.
 */
data class AccountStatementResponse(
    val status: Any? = null,
    val data: AccountStatementData? = null
)

data class AccountStatementData(val user: PaginatedStatement? = null)
