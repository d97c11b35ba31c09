/*
 * Shows the terms and conditions text in the shared legal screen layout, and the back action pops
 * the navigation stack.
 */
package com.dorrevo.sattamatka.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.dorrevo.sattamatka.ui.screens.LegalScreen
import com.dorrevo.sattamatka.ui.screens.termsAndConditions

@Composable
internal fun TermsDestination(navController: NavHostController) {
    LegalScreen(
        title = "Terms & Conditions",
        content = termsAndConditions,
        onBack = { navController.popBackStack() }
    )
}
