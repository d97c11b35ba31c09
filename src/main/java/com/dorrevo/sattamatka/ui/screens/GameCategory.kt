/*
 * Groups game menu items under one title, keeping the given list order.
 */
package com.dorrevo.sattamatka.ui.screens

data class GameCategory(val title: String, val items: List<GameMenuItem>)
