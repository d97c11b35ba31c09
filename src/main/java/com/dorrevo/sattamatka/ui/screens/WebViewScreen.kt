/*
 * Shows the page at url in an embedded WebView, with JavaScript enabled, under a top bar that has
 * the given title and a back button.
 */
package com.dorrevo.sattamatka.ui.screens

import android.annotation.SuppressLint
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.viewinterop.AndroidView
import com.dorrevo.sattamatka.ui.theme.DarkMaroon

/**
 * The lint suppression covers the JavaScript setting in the factory below.
 */
@SuppressLint("SetJavaScriptEnabled")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WebViewScreen(title: String, url: String, onBackClick: () -> Unit) {
    // The factory creates the WebView once. The update step runs on recomposition and loads url
    // only when the view's current URL differs, so the same url is not reloaded and a new url is.
    // A fresh view has no URL yet, so the first load also happens there.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = title, color = Color.White, fontWeight = FontWeight.Bold) },
                navigationIcon = { IconButton(onClick = onBackClick, content = TopBarBackIcon) },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = DarkMaroon)
            )
        }
    ) { padding ->
        AndroidView(
            factory = { context ->
                WebView(context).apply {
                    // JavaScript is switched on before any page is loaded.
                    settings.javaScriptEnabled = true
                    // Links inside the chart open in this WebView rather than in a browser.
                    webViewClient = WebViewClient()
                }
            },
            modifier = Modifier.fillMaxSize().padding(padding),
            update = { webView -> if (webView.url != url) webView.loadUrl(url) }
        )
    }
}
