/*
 * Login options: pop up to Splash, removing Splash itself through the inclusive flag.
 */
package com.dorrevo.sattamatka.navigation

import androidx.navigation.NavOptionsBuilder

internal object AppNavigationNavigateToLoginOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(it: NavOptionsBuilder) {
        it.popUpTo(Screen.Splash.route, AppNavigationPopUpToInclusive)
    }
}
