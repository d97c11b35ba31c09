/*
 * Supplies fixed composable pieces for the notifications screen: a white bold title, a white back
 * arrow, a gold "Read All" label and a white refresh icon. None of them read or share state.
 */
package com.dorrevo.sattamatka.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.dorrevo.sattamatka.ui.theme.GoldColor

/**
 * Vals in an object are created once, when the object is first used, and then reused.
 */
internal object NotificationsScreenSlots {
    internal val titleText: @Composable () -> Unit = { Text("Notifications", color = Color.White, fontWeight = FontWeight.Bold) }

    /**
     * "Back" is the icon's content description, which accessibility services read aloud.
     */
    internal val backIcon: @Composable () -> Unit = { Icon(Icons.Default.ArrowBack, "Back", tint = Color.White) }

    /**
     * Drawn in the theme's gold.
     */
    internal val readAllText: @Composable RowScope.() -> Unit = { Text("Read All", color = GoldColor, fontSize = 13.sp, fontWeight = FontWeight.Bold) }

    /**
     * "Refresh" serves as the icon's content description.
     */
    internal val refreshIcon: @Composable () -> Unit = { Icon(Icons.Default.Refresh, "Refresh", tint = Color.White) }
}
