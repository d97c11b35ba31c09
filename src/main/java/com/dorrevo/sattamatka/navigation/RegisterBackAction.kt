/*
 * Pops one back-stack entry when invoked, and can be used wherever a no-argument callback is
 * expected.
 */
package com.dorrevo.sattamatka.navigation

import androidx.navigation.NavHostController

class RegisterBackAction(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
