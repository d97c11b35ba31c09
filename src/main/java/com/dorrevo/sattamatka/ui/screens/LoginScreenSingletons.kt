/*
 * Holds shared lambdas for the login screen's error display: a white bold OK label, a large red
 * error icon and a centered "Error" title. Each is parameterless apart from its receiver, so one
 * instance is reused.
 */
package com.dorrevo.sattamatka.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

object LoginScreenSingletons {

    /**
     * The RowScope receiver means this label fits only a slot whose content is laid out in a Row.
     */
    internal val okText: @Composable RowScope.() -> Unit = {
        Text("OK", color = Color.White, fontWeight = FontWeight.Bold)
    }

    /**
     * A null content description marks the 48dp icon as decorative for accessibility services.
     */
    internal val errorIcon: @Composable () -> Unit = {
        Icon(Icons.Default.ErrorOutline, null, modifier = Modifier.size(48.dp), tint = Color(0xFFD32F2F))
    }

    /**
     * fillMaxWidth is required for the centering to work. Without it the Text would only be as
     * wide as its content, and TextAlign.Center would have no visible effect.
     */
    internal val errorTitle: @Composable () -> Unit = {
        Text("Error", modifier = Modifier.fillMaxWidth(), fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
    }
}
