/*
 * Runs registration as three steps: mobile number, OTP, then details. The caller chooses the step
 * through registerStep, and the screen animates between steps. Loading, step and messages all live
 * outside; the screen only reports actions through its callbacks. An SMS retriever helper is set
 * up for the screen's life. It is given consentLauncher, and the SMS text from an OK result is
 * handed back to it. Its onOtpReceived callback sets autoOtp, which the OTP step copies into its
 * field. The card, field, button and dialog pieces are internal so other auth screens can use
 * them.
 */
package com.dorrevo.sattamatka.ui.screens

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dorrevo.sattamatka.ui.theme.DarkMaroon
import com.dorrevo.sattamatka.ui.theme.TextGrey
import com.dorrevo.sattamatka.util.SmsRetrieverHelper
import com.google.android.gms.auth.api.phone.SmsRetriever

/**
 * registerStep picks which step is shown. A non-null errorMessage or successMessage opens the
 * matching dialog.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RegisterScreen(
    isLoading: Boolean,
    errorMessage: String?,
    successMessage: String?,
    registerStep: Int,
    onSendOtp: (String) -> Unit,
    onValidateOtp: (String) -> Unit,
    onRegister: (String, String, String, String) -> Unit,
    onClearError: () -> Unit,
    registeredMobile: String,
    onClearSuccess: () -> Unit,
    onBack: () -> Unit,
    onLoginClick: () -> Unit
) {
    val context = LocalContext.current
    // This stays empty until the helper reports an OTP. The OTP step treats empty as "nothing
    // received".
    val autoOtp = remember { mutableStateOf("") }
    // The helper is remembered without a key, so one instance lasts for the screen's life and
    // keeps the context from the first composition.
    val smsHelper = remember { SmsRetrieverHelper(context = context, onOtpReceived = { autoOtp.value = it }) }
    // Only a RESULT_OK result passes the SMS text on. A cancelled result is dropped. If the result
    // carries no data, null is passed.
    val consentLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            smsHelper.onSmsMessage(result.data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE))
        }
    }
    // The key is the remembered helper, so listening starts once when the screen enters
    // composition. The result of SmsReceiverDisposable is what runs when the screen leaves.
    DisposableEffect(smsHelper) {
        smsHelper.startListening(onConsentIntent = RegisterScreenIntentLauncher(consentLauncher))
        SmsReceiverDisposable(smsHelper)
    }
    // Rebuilt on every composition from the current callbacks and loading flag, then invoked with
    // the step inside AnimatedContent.
    val stepContent = RegisterStepContent(
        onSendOtp = onSendOtp,
        isLoading = isLoading,
        onValidateOtp = onValidateOtp,
        onRegister = onRegister,
        registeredMobile = registeredMobile,
        autoOtpState = autoOtp
    )

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Create Account", color = Color.White, fontWeight = FontWeight.Bold) },
                navigationIcon = { IconButton(onClick = onBack, content = AuthBackIcon) },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = DarkMaroon)
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The lambda uses its own step rather than registerStep, so the outgoing step keeps
            // drawing its own content during the transition.
            AnimatedContent(targetState = registerStep, transitionSpec = AnimatedContentTransform, label = "registerStep") { step ->
                with(stepContent) { invoke(step) }
            }
            TextButton(onClick = onLoginClick) {
                Text("Already registered? LOGIN", color = DarkMaroon, fontWeight = FontWeight.Bold)
            }
        }
    }

    // The two dialogs are checked separately, so both appear if both messages are set.
    if (errorMessage != null) {
        AuthErrorDialog(message = errorMessage, onOk = onClearError)
    }
    if (successMessage != null) {
        // OK clears the success message first and then moves to login.
        AuthSuccessDialog(
            message = successMessage,
            onOk = {
                onClearSuccess()
                onLoginClick()
            }
        )
    }
}

/**
 * Only digits are kept, and at most 10 of them. For example, pasting "+91 98765 43210" keeps
 * "919876543210" and then "9198765432". SEND OTP is enabled only at exactly 10 digits.
 */
@Composable
internal fun Step1PhoneMaroon(onSendOtp: (String) -> Unit, isLoading: Boolean) {
    var mobile by remember { mutableStateOf("") }
    AuthStepCard(title = "Enter your mobile number") {
        AuthTextField(
            value = mobile,
            onValueChange = { mobile = it.filter(Char::isDigit).take(10) },
            label = "Mobile Number",
            keyboardType = KeyboardType.Phone
        )
        AuthButton(text = "SEND OTP", isLoading = isLoading, enabled = mobile.length == 10, onClick = { onSendOtp(mobile) })
    }
}

/**
 * Typing keeps up to 6 digits, and VERIFY is enabled from 4 digits. A code received by SMS is
 * copied in without that filter.
 */
@Composable
internal fun Step2OtpMaroon(onValidateOtp: (String) -> Unit, isLoading: Boolean, autoOtp: String?) {
    var otp by remember { mutableStateOf("") }
    // A code read from an SMS replaces whatever was typed.
    LaunchedEffect(autoOtp) {
        // The effect reruns only when autoOtp changes. Typing over an auto-filled code therefore
        // sticks until a different code arrives.
        if (!autoOtp.isNullOrEmpty()) otp = autoOtp
    }
    AuthStepCard(title = "Enter the OTP sent to your mobile") {
        AuthTextField(
            value = otp,
            onValueChange = { otp = it.filter(Char::isDigit).take(6) },
            label = "OTP",
            keyboardType = KeyboardType.NumberPassword
        )
        AuthButton(text = "VERIFY", isLoading = isLoading, enabled = otp.length >= 4, onClick = { onValidateOtp(otp) })
    }
}

/**
 * The name is trimmed only when sent. The UPI ID is trimmed on each keystroke, so a space typed at
 * either end disappears at once. The button needs a non-blank name and non-empty password and
 * confirmation, and the UPI ID may be empty.
 */
@Composable
internal fun Step3DetailsMaroon(
    onRegister: (String, String, String, String) -> Unit,
    isLoading: Boolean,
    registeredMobile: String
) {
    var name by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }
    var confirm by remember { mutableStateOf("") }
    var upiId by remember { mutableStateOf("") }
    AuthStepCard(title = "Your details") {
        Text("Mobile: $registeredMobile", color = TextGrey, fontSize = 14.sp)
        AuthTextField(value = name, onValueChange = { name = it }, label = "Full Name")
        AuthTextField(value = password, onValueChange = { password = it }, label = "Password", isPassword = true)
        AuthTextField(value = confirm, onValueChange = { confirm = it }, label = "Confirm Password", isPassword = true)
        AuthTextField(value = upiId, onValueChange = { upiId = it.trim() }, label = "UPI ID")
        AuthButton(
            text = "REGISTER",
            isLoading = isLoading,
            enabled = name.isNotBlank() && password.isNotEmpty() && confirm.isNotEmpty(),
            onClick = { onRegister(name.trim(), password, confirm, upiId) }
        )
    }
}

/**
 * Shows the title above the step's fields, with 14dp between each child.
 */
@Composable
internal fun AuthStepCard(title: String, content: @Composable ColumnScope.() -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(2.dp)
    ) {
        Column(modifier = Modifier.padding(20.dp), verticalArrangement = Arrangement.spacedBy(14.dp)) {
            Text(title, color = DarkMaroon, fontSize = 17.sp, fontWeight = FontWeight.Bold)
            content()
        }
    }
}

/**
 * Each field has its own remembered visibility flag. isPassword overrides keyboardType with the
 * password keyboard and adds the show/hide button. Fields that are not passwords get no trailing
 * icon.
 */
@Composable
internal fun AuthTextField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    keyboardType: KeyboardType = KeyboardType.Text,
    isPassword: Boolean = false
) {
    val visible = remember { mutableStateOf(false) }
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        label = { Text(label) },
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = if (isPassword) KeyboardType.Password else keyboardType),
        visualTransformation = if (isPassword && !visible.value) PasswordVisualTransformation() else VisualTransformation.None,
        trailingIcon = if (isPassword) ({ PasswordVisibilityButton(visible) }) else null,
        colors = OutlinedTextFieldDefaults.colors(focusedBorderColor = DarkMaroon, focusedLabelColor = DarkMaroon),
        modifier = Modifier.fillMaxWidth()
    )
}

/**
 * The button is disabled while loading even when enabled is true, and a spinner replaces the
 * label, so a second tap cannot repeat the request.
 */
@Composable
internal fun AuthButton(text: String, isLoading: Boolean, enabled: Boolean, onClick: () -> Unit) {
    Button(
        onClick = onClick,
        enabled = enabled && !isLoading,
        modifier = Modifier.fillMaxWidth().height(50.dp),
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.buttonColors(containerColor = DarkMaroon)
    ) {
        if (isLoading) {
            CircularProgressIndicator(modifier = Modifier.size(22.dp), color = Color.White, strokeWidth = 2.dp)
        } else {
            Text(text, fontWeight = FontWeight.Bold, letterSpacing = 1.sp)
        }
    }
}

/**
 * A tap outside or the back button also calls onOk, so the error is cleared however the dialog
 * closes.
 */
@Composable
internal fun AuthErrorDialog(message: String, onOk: () -> Unit) {
    AlertDialog(
        onDismissRequest = onOk,
        confirmButton = {
            Button(onClick = onOk, colors = ButtonDefaults.buttonColors(containerColor = DarkMaroon), content = AuthErrorOkText)
        },
        icon = AuthErrorIcon,
        title = AuthErrorTitle,
        text = { Text(message, modifier = Modifier.fillMaxWidth(), textAlign = TextAlign.Center) }
    )
}

/**
 * onDismissRequest does nothing, so only the OK button closes it, and that path runs the caller's
 * follow-up.
 */
@Composable
internal fun AuthSuccessDialog(message: String, onOk: () -> Unit) {
    AlertDialog(
        onDismissRequest = { },
        confirmButton = {
            Button(onClick = onOk, colors = ButtonDefaults.buttonColors(containerColor = DarkMaroon), content = AuthSuccessOkText)
        },
        icon = AuthSuccessIcon,
        title = AuthSuccessTitle,
        text = { Text(message, modifier = Modifier.fillMaxWidth(), textAlign = TextAlign.Center) }
    )
}
