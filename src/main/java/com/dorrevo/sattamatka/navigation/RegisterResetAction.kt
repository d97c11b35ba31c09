/*
 * Clears the register flow in the view model and then leaves the screen, all from one no-argument
 * callback.
 */
package com.dorrevo.sattamatka.navigation

import androidx.navigation.NavHostController
import com.dorrevo.sattamatka.viewmodel.AuthViewModel

class RegisterResetAction(
    private val authViewModel: AuthViewModel,
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        authViewModel.resetRegisterFlow()
        navController.popBackStack()
    }
}
