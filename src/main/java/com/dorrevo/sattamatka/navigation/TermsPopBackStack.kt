/*
 * Wraps a single back-stack pop in a callback object that takes no arguments.
 */
package com.dorrevo.sattamatka.navigation

import androidx.navigation.NavHostController

class TermsPopBackStack(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
