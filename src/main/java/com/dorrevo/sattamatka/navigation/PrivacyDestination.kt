/*
 * Shows the privacy policy text in the shared legal screen layout, and the back action pops the
 * navigation stack.
 */
package com.dorrevo.sattamatka.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.dorrevo.sattamatka.ui.screens.LegalScreen
import com.dorrevo.sattamatka.ui.screens.privacyPolicy

@Composable
internal fun PrivacyDestination(navController: NavHostController) {
    LegalScreen(
        title = "Privacy Policy",
        content = privacyPolicy,
        onBack = { navController.popBackStack() }
    )
}
