/*
 * One rated entry with id, name, type and an integer rate.
 */
package com.dorrevo.sattamatka.data.api.models

data class GameRateItem(
    val id: Int? = null,
    val name: String? = null,
    val type: String? = null,
    val rate: Int? = null
)
