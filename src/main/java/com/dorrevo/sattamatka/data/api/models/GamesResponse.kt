/*
 * Wraps an optional list of GameData, which is null when no list is set.
 */
package com.dorrevo.sattamatka.data.api.models

data class GamesResponse(val games: List<GameData>? = null)
