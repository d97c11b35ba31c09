/*
 * Drives a password reset in steps, where the caller owns the step number, the loading flag and
 * the messages, and this screen only renders them and reports user actions back. An SMS helper,
 * remembered once, listens from the time the screen enters composition until it leaves. When the
 * helper needs user consent, the result comes back through an activity-result launcher. A received
 * code lands in autoOtp, which the step content reads. Errors and success messages are copied into
 * local dialog state, so a dialog stays up until the user dismisses it.
 */
package com.dorrevo.sattamatka.ui.screens

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.dorrevo.sattamatka.ui.theme.DarkMaroon
import com.dorrevo.sattamatka.util.SmsRetrieverHelper
import com.google.android.gms.auth.api.phone.SmsRetriever

/**
 * Writes the message into the given state holder; a null hides the error dialog.
 */
internal fun setShowError(showError: MutableState<String?>, message: String?) {
    showError.value = message
}

internal fun setShowSuccess(showSuccess: MutableState<String?>, message: String?) {
    showSuccess.value = message
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ForgotPasswordScreen(
    isLoading: Boolean,
    error: String?,
    successMessage: String?,
    forgotPasswordStep: Int,
    onSendOtp: (String) -> Unit,
    onVerifyOtp: (String) -> Unit,
    onResetPassword: (String, String) -> Unit,
    onResendOtp: () -> Unit,
    onClearError: () -> Unit,
    onBack: () -> Unit
) {
    val context = LocalContext.current
    // Holds the code read from an incoming SMS and stays null until one arrives. It is handed to
    // the step content, so the code can appear without typing.
    val autoOtp = remember { mutableStateOf<String?>(null) }
    // Remembered so that one helper instance survives recomposition; the DisposableEffect below is
    // keyed on this instance.
    val smsHelper = remember { SmsRetrieverHelper(context = context, onOtpReceived = { autoOtp.value = it }) }
    val consentLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A cancelled consent prompt is ignored. On success the SMS text is passed on as it
            // is, and it may be null if the extra is absent.
            smsHelper.onSmsMessage(result.data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE))
        }
    }
    // Listening starts when the screen enters composition. The returned object is the effect's
    // dispose result, which runs when the screen leaves.
    DisposableEffect(smsHelper) {
        smsHelper.startListening(onConsentIntent = ForgotPasswordIntentLauncher(consentLauncher))
        SmsHelperDisposable(smsHelper)
    }
    val showError = remember { mutableStateOf<String?>(null) }
    val showSuccess = remember { mutableStateOf<String?>(null) }
    // The message moves into the dialog's own state and is cleared in the view model at once, so
    // the same message coming again opens the dialog again.
    LaunchedEffect(error) {
        if (error != null) {
            setShowError(showError, error)
            onClearError()
        }
    }
    // The success message is copied as it is, so a null from the view model closes the dialog.
    LaunchedEffect(successMessage) {
        setShowSuccess(showSuccess, successMessage)
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Forgot Password", color = Color.White, fontWeight = FontWeight.Bold) },
                navigationIcon = { IconButton(onClick = onBack, content = AuthBackIcon) },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = DarkMaroon)
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The content lambda gets the step being drawn. During the transition the old and new
            // steps are composed side by side.
            AnimatedContent(targetState = forgotPasswordStep, transitionSpec = ForgotStepTransition, label = "forgotStep") { step ->
                ForgotStepContent(
                    step = step,
                    autoOtp = autoOtp,
                    onSendOtp = onSendOtp,
                    onValidateOtp = onVerifyOtp,
                    onResetPassword = onResetPassword,
                    isLoading = isLoading
                )
            }
            // The resend button appears only on step 2 and is greyed out while a request runs.
            if (forgotPasswordStep == 2) {
                TextButton(onClick = onResendOtp, enabled = !isLoading) {
                    Text("RESEND OTP", color = DarkMaroon, fontWeight = FontWeight.Bold)
                }
            }
        }
    }

    // OK clears only the local copy, because the view model's error was already cleared when it
    // arrived.
    showError.value?.let { message ->
        AuthErrorDialog(message = message, onOk = ClearShowErrorAction(showError))
    }
    // Confirming success also runs onBack, so the screen is left once the dialog closes.
    showSuccess.value?.let { message ->
        AuthSuccessDialog(
            message = message,
            onOk = {
                ClearShowSuccessAction(showSuccess).invoke()
                onBack()
            }
        )
    }
}

@Composable
internal fun ForgotStep3PasswordMaroon(onResetPassword: (String, String) -> Unit, isLoading: Boolean) {
    // Both fields live only in this composable and are lost if it leaves composition.
    var password by remember { mutableStateOf("") }
    var confirm by remember { mutableStateOf("") }
    AuthStepCard(title = "Set a new password") {
        AuthTextField(value = password, onValueChange = { password = it }, label = "New Password", isPassword = true)
        AuthTextField(value = confirm, onValueChange = { confirm = it }, label = "Confirm Password", isPassword = true)
        // The button is enabled once both fields hold text. Both values go to onResetPassword
        // exactly as typed.
        AuthButton(
            text = "RESET PASSWORD",
            isLoading = isLoading,
            enabled = password.isNotEmpty() && confirm.isNotEmpty(),
            onClick = { onResetPassword(password, confirm) }
        )
    }
}
