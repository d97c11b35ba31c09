/*
 * Builds a text-change callback that writes each typed value into the given state.
 */
package com.dorrevo.sattamatka.ui.screens

import androidx.compose.runtime.MutableState

internal fun PasswordChange(password: MutableState<String>): (String) -> Unit = {
    password.value = it
}
