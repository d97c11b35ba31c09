/*
 * Navigation options for Home: pop everything up to Splash, removing Splash itself too.
 */
package com.dorrevo.sattamatka.navigation

import androidx.navigation.NavOptionsBuilder

internal object AppNavigationNavigateToHomeOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(it: NavOptionsBuilder) {
        it.popUpTo(Screen.Splash.route, AppNavigationPopUpToInclusiveHome)
    }
}
