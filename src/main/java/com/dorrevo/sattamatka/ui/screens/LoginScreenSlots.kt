package com.dorrevo.sattamatka.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dorrevo.sattamatka.ui.theme.gold

/**
 * Each val is created once with the object, so every caller shares the same lambda instance.
 */
internal object LoginScreenSlots {
    /**
     * The RowScope receiver fits row-scoped content slots such as Material3 Button content.
     */
    internal val continueText: @Composable RowScope.() -> Unit = { Text("Continue", modifier = Modifier.padding(vertical = 8.dp), fontWeight = FontWeight.Bold, letterSpacing = 1.5.sp) }

    /**
     * The color is read from MaterialTheme during composition, so it follows whichever theme is
     * active.
     */
    internal val otpLoginText: @Composable () -> Unit = { Text("Login with Mobile OTP", color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.Medium, fontSize = 13.sp) }

    internal val mpinLoginText: @Composable () -> Unit = { Text("Login with MPIN", color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.Medium, fontSize = 13.sp) }

    /**
     * The spaces inside the string widen the text on top of the 20dp horizontal padding, so
     * trimming them narrows it.
     */
    internal val numberBadgeText: @Composable () -> Unit = { Text("  567  ", modifier = Modifier.padding(horizontal = 20.dp, vertical = 2.dp), color = gold, fontSize = 28.sp, fontWeight = FontWeight.ExtraBold, letterSpacing = 4.sp) }

    internal val taglineText: @Composable () -> Unit = { Text("Premium play account", modifier = Modifier.padding(horizontal = 20.dp, vertical = 6.dp), color = Color.White, fontSize = 13.sp) }
}
