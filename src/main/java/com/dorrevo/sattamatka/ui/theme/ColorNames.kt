package com.dorrevo.sattamatka.ui.theme

// The same colours under the names that some screens import; a file of their own keeps their JVM
// getters apart from those of Color.kt.
val darkMaroon = DarkMaroon
val gold = GoldColor
val textDark = TextDark
val textGrey = TextGrey
