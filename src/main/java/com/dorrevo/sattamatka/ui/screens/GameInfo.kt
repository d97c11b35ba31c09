/*
 * An immutable pair of a game name and an integer rate; equality compares both fields.
 */
package com.dorrevo.sattamatka.ui.screens

data class GameInfo(val name: String, val rate: Int)
