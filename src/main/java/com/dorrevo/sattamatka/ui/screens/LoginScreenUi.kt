package com.dorrevo.sattamatka.ui.screens

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dorrevo.sattamatka.ui.theme.DarkMaroon
import com.dorrevo.sattamatka.ui.theme.GoldColor

/**
 * Opens a help link in whichever app handles it; nothing happens when none does.
 */
private class OpenLinkAction(private val context: Context, private val url: String) : () -> Unit {
    override fun invoke() {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            // No browser or messenger app is installed.
        }
    }
}

@Composable
fun LoginScreen(
    isLoading: Boolean,
    error: String?,
    whatsappUrl: String?,
    telegramUrl: String?,
    onLogin: (String, String) -> Unit,
    onNavigateToRegister: () -> Unit,
    onNavigateToForgotPassword: () -> Unit,
    onClearError: () -> Unit
) {
    val context = LocalContext.current
    var mobile by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }

    Column(
        modifier = Modifier.fillMaxSize().background(Color(0xFFF5F5F5)).verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().background(DarkMaroon).padding(top = 56.dp, bottom = 32.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text("MILAN", color = Color.White, fontSize = 30.sp, fontWeight = FontWeight.ExtraBold, letterSpacing = 6.sp)
            Row(
                modifier = Modifier.padding(top = 8.dp).background(Color.Black.copy(alpha = 0.25f), RoundedCornerShape(12.dp))
            ) { LoginScreenSlots.numberBadgeText() }
            LoginScreenSlots.taglineText()
        }
        Column(modifier = Modifier.padding(20.dp), verticalArrangement = Arrangement.spacedBy(14.dp)) {
            AuthStepCard(title = "Login") {
                AuthTextField(
                    value = mobile,
                    onValueChange = { mobile = it.filter(Char::isDigit).take(10) },
                    label = "Mobile Number",
                    keyboardType = KeyboardType.Phone
                )
                AuthTextField(value = password, onValueChange = { password = it }, label = "Password", isPassword = true)
                Button(
                    onClick = { onLogin(mobile, password) },
                    enabled = !isLoading && mobile.isNotEmpty() && password.isNotEmpty(),
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = DarkMaroon)
                ) {
                    if (isLoading) {
                        CircularProgressIndicator(modifier = Modifier.padding(vertical = 8.dp).size(22.dp), color = Color.White, strokeWidth = 2.dp)
                    } else {
                        LoginScreenSlots.continueText(this)
                    }
                }
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    TextButton(onClick = onNavigateToForgotPassword) {
                        Text("Forgot Password?", color = DarkMaroon, fontSize = 13.sp)
                    }
                    TextButton(onClick = onNavigateToRegister) {
                        Text("New user? REGISTER", color = DarkMaroon, fontWeight = FontWeight.Bold, fontSize = 13.sp)
                    }
                }
            }
            if (whatsappUrl != null || telegramUrl != null) {
                Text("Need help?", modifier = Modifier.fillMaxWidth(), color = GoldColor, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    if (whatsappUrl != null) {
                        OutlinedButton(onClick = OpenLinkAction(context, whatsappUrl), modifier = Modifier.weight(1f)) {
                            Text("WhatsApp", color = Color(0xFF25D366), fontWeight = FontWeight.Bold)
                        }
                    }
                    if (telegramUrl != null) {
                        OutlinedButton(onClick = OpenLinkAction(context, telegramUrl), modifier = Modifier.weight(1f)) {
                            Text("Telegram", color = Color(0xFF229ED9), fontWeight = FontWeight.Bold)
                        }
                    }
                }
            }
            Spacer(modifier = Modifier.height(24.dp))
        }
    }

    if (error != null) {
        AlertDialog(
            onDismissRequest = onClearError,
            confirmButton = {
                Button(
                    onClick = onClearError,
                    colors = ButtonDefaults.buttonColors(containerColor = DarkMaroon),
                    content = LoginScreenSingletons.okText
                )
            },
            icon = LoginScreenSingletons.errorIcon,
            title = LoginScreenSingletons.errorTitle,
            text = { Text(error, modifier = Modifier.fillMaxWidth(), textAlign = TextAlign.Center) }
        )
    }
}
