package com.dorrevo.sattamatka.ui.screens

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dorrevo.sattamatka.ui.theme.darkMaroon

// Composable slot content for the profile screen
internal val ProfileNameIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Default.Person,
        contentDescription = null,
        modifier = Modifier.size(20.dp),
        tint = darkMaroon
    )
}
