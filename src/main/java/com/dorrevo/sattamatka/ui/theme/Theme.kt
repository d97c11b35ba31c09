/*
 * Wraps Compose content in Material 3 with one fixed light scheme: maroon primary with white on
 * it, gold secondary with dark text on it, a light grey background and white surfaces.
 */
package com.dorrevo.sattamatka.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

private val PrabhatColorScheme = lightColorScheme(
    primary = MaroonPrimary,
    onPrimary = Color.White,
    secondary = GoldColor,
    onSecondary = TextDark,
    background = Color(0xFFF5F5F5),
    onBackground = TextDark,
    surface = Color.White,
    onSurface = TextDark
)

@Composable
fun PrabhatTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = PrabhatColorScheme,
        content = content
    )
}
