/*
 * Shows a web page route: the url argument is read from the back stack entry, URL-decoded and
 * passed to WebViewScreen with the given title.
 */
package com.dorrevo.sattamatka.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.dorrevo.sattamatka.ui.screens.WebViewScreen

import java.net.URLDecoder

internal class WebViewDestination(
    private val navController: NavHostController,
    private val title: String = "Jodi Chart"
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // A missing arguments bundle or a missing key falls back to an empty string.
        val url = backStackEntry.arguments?.getString("url") ?: ""
        val decodedUrl = URLDecoder.decode(url, "UTF-8")
        WebViewScreen(
            title = title,
            url = decodedUrl,
            onBackClick = AppNavigationPopBackStack(navController)
        )
    }
}
