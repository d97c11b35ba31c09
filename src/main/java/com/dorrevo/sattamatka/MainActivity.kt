/*
 * Single entry activity: it shows the system splash screen, draws edge to edge, and hands one
 * UserPreferences instance to the themed navigation graph.
 */
package com.dorrevo.sattamatka

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.dorrevo.sattamatka.data.preferences.UserPreferences
import com.dorrevo.sattamatka.navigation.AppNavigation
import com.dorrevo.sattamatka.ui.theme.PrabhatTheme

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Must be called before super.onCreate so the splash theme is in place before the window
        // is set up.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Built from the application context, so it does not hold on to this activity.
        val userPreferences = UserPreferences(applicationContext)
        setContent {
            PrabhatTheme {
                AppNavigation(userPreferences = userPreferences)
            }
        }
    }
}
