/*
 * Holds a set of fixed icon and text composables, each exposed as a @JvmField lambda property that
 * calls a private composable function. Because the properties live in an object, every caller
 * passing one to a slot parameter gets the same lambda instance. Five of the properties take no
 * receiver, while cancelText has a RowScope receiver and so fits only slots whose content runs in
 * a row scope.
 */
package com.dorrevo.sattamatka.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

// Shared composable lambdas.
@Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")
object HomeScreenSlots {
    // Typed as the slots they fill: built with composableLambdaInstance they could not be passed
    // to a slot, since that object reports one arity only and fails a cast to any other.
    @JvmField
    val errorIcon: @Composable () -> Unit = { ErrorIcon() }

    @JvmField
    val errorTitle: @Composable () -> Unit = { ErrorTitle() }

    @JvmField
    val backIcon: @Composable () -> Unit = { BackIcon() }

    @JvmField
    val menuIcon: @Composable () -> Unit = { MenuIcon() }

    @JvmField
    val refreshIcon: @Composable () -> Unit = { RefreshIcon() }

    /**
     * The RowScope receiver is only a type requirement: CancelText does not use the scope, so the
     * enclosing row decides where the text sits.
     */
    @JvmField
    val cancelText: @Composable RowScope.() -> Unit = { CancelText() }

    @Composable
    private fun ErrorIcon() {
        // A null contentDescription marks the icon as decorative, so accessibility services skip
        // it and ErrorTitle carries the meaning as text.
        Icon(
            imageVector = Icons.Default.ErrorOutline,
            contentDescription = null,
            modifier = Modifier.size(48.dp),
            tint = Color(0xFFD32F2F),
        )
    }

    @Composable
    private fun ErrorTitle() {
        // fillMaxWidth together with TextAlign.Center centres the word across the whole slot width
        // rather than within the text's own measured width.
        Text(
            text = "Error",
            modifier = Modifier.fillMaxWidth(),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
    }

    @Composable
    private fun BackIcon() {
        // The back, menu and refresh icons are all tinted white, so they stay visible only against
        // a non-white background.
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back", tint = Color.White)
    }

    @Composable
    private fun MenuIcon() {
        Icon(Icons.Default.Menu, contentDescription = "Menu", tint = Color.White)
    }

    @Composable
    private fun RefreshIcon() {
        Icon(Icons.Default.Refresh, contentDescription = "Refresh", tint = Color.White)
    }

    @Composable
    private fun CancelText() {
        Text(text = "CANCEL", color = Color.Gray, fontWeight = FontWeight.Bold)
    }
}
