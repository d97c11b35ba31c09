/*
 * Builds the profile screen from the dashboard state. It has a read-only summary card, a card for
 * editing the name and UPI ID, and a password form that opens and closes, all topped by one alert
 * dialog for messages. Remembered state objects hold what the user is typing. Saved values flow
 * from uiState into name and upiId, and saves go out through viewModel.updateProfile and
 * viewModel.changePassword. Password checks made on the screen are kept in passwordError. Server
 * errors and successes arrive in uiState and are cleared through viewModel.clearProfileMessages
 * when the dialog is dismissed.
 */
package com.dorrevo.sattamatka.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.dorrevo.sattamatka.ui.theme.DarkMaroon
import com.dorrevo.sattamatka.ui.theme.TextDark
import com.dorrevo.sattamatka.ui.theme.TextGrey
import com.dorrevo.sattamatka.viewmodel.DashboardUiState
import com.dorrevo.sattamatka.viewmodel.DashboardViewModel

/**
 * uiState supplies everything shown, viewModel receives the save and password actions, and
 * navController is used only to pop back from the top bar.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProfileScreen(uiState: DashboardUiState, viewModel: DashboardViewModel, navController: NavHostController) {
    // The pieces remember lambdas over these state objects, so they are kept for the screen's life.
    val isEditingProfile = remember { mutableStateOf(false) }
    // This is seeded once from uiState.userName. Later changes reach it only through the
    // LaunchedEffect below.
    val name = remember { mutableStateOf(uiState.userName) }
    // A null UPI ID becomes an empty string, so the edit field always has text to show.
    val upiId = remember { mutableStateOf(uiState.userUpiId ?: "") }
    val isChangingPassword = remember { mutableStateOf(false) }
    // The password entries are remembered at screen level rather than inside the open form.
    // Closing and reopening the section therefore keeps what was typed.
    val newPassword = remember { mutableStateOf("") }
    val confirmPassword = remember { mutableStateOf("") }
    // Each password field has its own show/hide flag, so revealing one leaves the other masked.
    val newPassVisible = remember { mutableStateOf(false) }
    val confirmPassVisible = remember { mutableStateOf(false) }
    // Null means there is no local error. When it is set, it takes priority over the messages from
    // uiState in the dialog below.
    val passwordError = remember { mutableStateOf<String?>(null) }

    // The fields take the saved values whenever those change (a load or a save).
    LaunchedEffect(uiState.userName, uiState.userUpiId) {
        // This overwrites any unsaved edit in the field whenever the saved name or UPI ID in
        // uiState changes.
        name.value = uiState.userName
        upiId.value = uiState.userUpiId ?: ""
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = ProfileTopBarTitle,
                navigationIcon = { IconButton(onClick = { navController.popBackStack() }, content = ProfileBackIcon) },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = DarkMaroon)
            )
        },
        containerColor = Color(0xFFF5F5F5)
    ) { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp)) {
            ProfileCard {
                Column(modifier = Modifier.padding(20.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                    // The summary reads uiState, not the edit fields, so it changes only after a
                    // save is reflected in uiState.
                    ProfileSummaryRow(icon = ProfileNameIcon) { Text(text = uiState.userName, color = TextDark, fontSize = 17.sp, fontWeight = FontWeight.Bold) }
                    ProfileSummaryRow(icon = ProfileMobileIcon) { Text(text = uiState.userMobile, color = TextGrey, fontSize = 14.sp) }
                    ProfileSummaryRow(icon = ProfileUpiIcon) {
                        val upi = uiState.userUpiId
                        // Null or blank values show the placeholder. For example, "  " shows
                        // "Enter your UPI ID".
                        if (upi.isNullOrBlank()) UpiIdPlaceholder() else Text(text = upi, color = TextDark, fontSize = 14.sp)
                    }
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
            ProfileCard {
                // The same name and upiId state objects are passed in, so edits made in this card
                // write straight into this screen's state, and the LaunchedEffect above can
                // refresh them.
                ProfileScreenContent(
                    userMobile = uiState.userMobile,
                    isLoading = uiState.isLoading,
                    onSaveProfile = viewModel::updateProfile,
                    isEditingProfile = isEditingProfile,
                    name = name,
                    upiId = upiId
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            ProfileCard {
                Column(modifier = Modifier.padding(20.dp)) {
                    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                        Text(text = "Change Password", color = TextDark, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                        // The label follows isChangingPassword, and a tap flips it, opening or
                        // closing the form below.
                        Text(
                            text = if (isChangingPassword.value) "Close" else "Change",
                            color = DarkMaroon,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold,
                            modifier = Modifier.clickable { isChangingPassword.value = !isChangingPassword.value }
                        )
                    }
                    // The fields are composed only while the section is open. Their values live in
                    // the state hoisted above.
                    if (isChangingPassword.value) {
                        Spacer(modifier = Modifier.height(12.dp))
                        PasswordField(label = "New Password", value = newPassword, visible = newPassVisible, leadingIcon = NewPasswordIcon) {
                            NewPassVisibilityButton(newPassVisible = newPassVisible)
                        }
                        Spacer(modifier = Modifier.height(12.dp))
                        PasswordField(label = "Confirm Password", value = confirmPassword, visible = confirmPassVisible, leadingIcon = ConfirmPasswordIcon) {
                            PasswordVisibilityButton(visible = confirmPassVisible)
                        }
                        Spacer(modifier = Modifier.height(16.dp))
                        Button(
                            onClick = {
                                // Nothing is sent unless both entries are filled in and the same.
                                when {
                                    // The blank check runs first, so two empty entries give
                                    // "Please enter a new password" rather than a mismatch. The
                                    // comparison is exact with no trimming, so "abc " and "abc" do
                                    // not match.
                                    newPassword.value.isBlank() -> passwordError.value = "Please enter a new password"
                                    newPassword.value != confirmPassword.value -> passwordError.value = "Passwords do not match"
                                    else -> ChangePasswordAction(
                                        onChangePassword = viewModel::changePassword,
                                        newPassword = newPassword,
                                        isChangingPassword = isChangingPassword,
                                        confirmPassword = confirmPassword
                                    )
                                }
                            },
                            enabled = !uiState.isLoading,
                            modifier = Modifier.fillMaxWidth().height(48.dp),
                            shape = RoundedCornerShape(12.dp),
                            colors = ButtonDefaults.buttonColors(containerColor = DarkMaroon)
                        ) {
                            Text(text = "UPDATE PASSWORD", color = Color.White, fontWeight = FontWeight.Bold)
                        }
                    }
                }
            }
        }
    }

    // A local password error beats uiState.profileError, and any error beats profileSuccess. For
    // example, if passwordError is "Passwords do not match" and profileSuccess is also set, the
    // error dialog shows the mismatch text.
    val errorMessage = passwordError.value ?: uiState.profileError
    val message = errorMessage ?: uiState.profileSuccess
    if (message != null) {
        // Dismissing clears both sources, because the dialog stays up while any one of the three
        // messages is non-null.
        val dismiss = {
            passwordError.value = null
            viewModel.clearProfileMessages()
        }
        // The icon and title switch on errorMessage, so a message with no error behind it is
        // always shown as a success.
        AlertDialog(
            onDismissRequest = dismiss,
            confirmButton = {
                Button(onClick = dismiss, colors = ButtonDefaults.buttonColors(containerColor = DarkMaroon), content = ProfileOkText)
            },
            icon = if (errorMessage != null) ProfileErrorIcon else ProfileSuccessIcon,
            title = if (errorMessage != null) ProfileErrorTitle else ProfileSuccessTitle,
            text = { Text(text = message, modifier = Modifier.fillMaxWidth(), textAlign = TextAlign.Center) }
        )
    }
}

/**
 * The icon and title for the success dialog, chosen when neither error source is set.
 */
private val ProfileSuccessIcon: @Composable () -> Unit = {
    Icon(imageVector = Icons.Default.CheckCircle, contentDescription = null, modifier = Modifier.size(48.dp), tint = Color(0xFF2E7D32))
}

private val ProfileSuccessTitle: @Composable () -> Unit = {
    Text(text = "Success", modifier = Modifier.fillMaxWidth(), fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
}

/**
 * The white, rounded, slightly raised card shared by all three sections, so they look alike.
 */
@Composable
private fun ProfileCard(content: @Composable ColumnScope.() -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 3.dp),
        content = content
    )
}

/**
 * Puts the icon, a 10dp gap and the content in one row, centred vertically.
 */
@Composable
private fun ProfileSummaryRow(icon: @Composable () -> Unit, content: @Composable () -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        icon()
        Spacer(modifier = Modifier.width(10.dp))
        content()
    }
}

/**
 * value and visible are state objects, so the field reads and writes them directly. The change
 * handler is remembered with value as its key, so it is rebuilt only when a different state object
 * is passed.
 */
@Composable
private fun PasswordField(
    label: String,
    value: MutableState<String>,
    visible: MutableState<Boolean>,
    leadingIcon: @Composable () -> Unit,
    trailingIcon: @Composable () -> Unit
) {
    OutlinedTextField(
        value = value.value,
        onValueChange = remember(value) { PasswordChange(value) },
        modifier = Modifier.fillMaxWidth(),
        label = { Text(text = label) },
        singleLine = true,
        shape = RoundedCornerShape(12.dp),
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        visualTransformation = if (visible.value) VisualTransformation.None else PasswordVisualTransformation(),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password)
    )
}
