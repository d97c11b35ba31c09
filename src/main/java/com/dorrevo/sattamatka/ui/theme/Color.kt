package com.dorrevo.sattamatka.ui.theme

import androidx.compose.ui.graphics.Color

// The maroon of SangamScreen and the gold of SplashScreen.
val DarkMaroon = Color(0xFF800000)
val MaroonPrimary = Color(0xFF800000)
val GoldColor = Color(0xFFD4AF37)
val TextDark = Color(0xFF212121)
val TextGrey = Color(0xFF757575)
