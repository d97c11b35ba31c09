package com.dorrevo.sattamatka.ui.screens

import androidx.compose.runtime.MutableState

/**
 * Each call inverts the flag, so two clicks restore the original visibility.
 */
internal fun ConfirmPassVisibilityToggle(confirmPassVisible: MutableState<Boolean>): () -> Unit = {
    confirmPassVisible.value = !confirmPassVisible.value
}
