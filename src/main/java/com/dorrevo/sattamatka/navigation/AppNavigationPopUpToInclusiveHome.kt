/*
 * Inclusive popUpTo setting for the Home navigation, so Splash is removed too.
 */
package com.dorrevo.sattamatka.navigation

import androidx.navigation.PopUpToBuilder

internal object AppNavigationPopUpToInclusiveHome : (PopUpToBuilder) -> Unit {
    override fun invoke(it: PopUpToBuilder) {
        it.inclusive = true
    }
}
