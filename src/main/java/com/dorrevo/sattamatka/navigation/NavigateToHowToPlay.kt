/*
 * Callback that pushes the how-to-play route onto the back stack each time it is called.
 */
package com.dorrevo.sattamatka.navigation

import androidx.navigation.NavHostController

internal class NavigateToHowToPlay(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.navigate(Screen.HowToPlay.route)
    }
}
