/*
 * Hands the new password to the callback, then resets the change-password form state.
 */
package com.dorrevo.sattamatka.ui.screens

import androidx.compose.runtime.MutableState

internal fun ChangePasswordAction(onChangePassword: (String) -> Unit, newPassword: MutableState<String>, isChangingPassword: MutableState<Boolean>, confirmPassword: MutableState<String>) {
    // Reads the value before the fields are cleared below.
    onChangePassword(newPassword.value)
    isChangingPassword.value = false
    newPassword.value = ""
    confirmPassword.value = ""
}
