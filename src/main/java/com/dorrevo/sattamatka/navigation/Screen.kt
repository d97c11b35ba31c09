/*
 * Defines each navigation destination as a singleton holding its route string, so the nav graph
 * and callers share one spelling per route. Routes with braces carry path arguments that must be
 * filled in before navigating; Play needs a market id, a market name and an initial tab.
 */
package com.dorrevo.sattamatka.navigation

sealed class Screen(val route: String) {
    data object Splash   : Screen("splash")
    data object Home     : Screen("home")
    data object Login    : Screen("login")
    data object Register : Screen("register")
    data object AddFunds : Screen("add_funds")
    data object Play     : Screen("play/{marketId}/{marketName}/{initialTab}")
    data object Deposit      : Screen("deposit")
    data object History      : Screen("history")
    data object Notifications: Screen("notifications")
    data object Profile      : Screen("profile")
    data object GameRate     : Screen("game_rate")
    data object HowToPlay    : Screen("how_to_play")
    data object Terms        : Screen("terms")
    data object Privacy      : Screen("privacy")

    data object ForgotPassword : Screen("forgot_password")

    // Chart routes take the chart URL as a path argument
    data object JodiChart  : Screen("jodi_chart/{url}")
    data object PanelChart : Screen("panel_chart/{url}")
}
