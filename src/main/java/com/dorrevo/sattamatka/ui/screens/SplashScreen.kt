/*
 * Shows the splash screen: a full-screen cropped image over black, a loading label and a progress
 * bar, and then a jump to the home or login screen depending on isLoggedIn. Two separate
 * LaunchedEffect(Unit) coroutines start on the first composition and run side by side. The first
 * sets the two alpha states on a fixed timeline and then calls one of the navigation callbacks.
 * The second drives the fraction that sets the width of the inner bar.
 */
package com.dorrevo.sattamatka.ui.screens

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dorrevo.sattamatka.R
import com.dorrevo.sattamatka.ui.theme.GoldColor
import kotlinx.coroutines.delay

@Composable
fun SplashScreen(
    isLoggedIn: Boolean,
    onNavigateToLogin: () -> Unit,
    onNavigateToHome: () -> Unit
) {
    // Both alphas start at 0, so the first frame shows only the black background. They are plain
    // state values, so each change to 1 is an instant jump, not a fade.
    var imageAlpha by remember { mutableFloatStateOf(0f) }
    var contentAlpha by remember { mutableFloatStateOf(0f) }

    // Show the image, then the loading content, and navigate after 4 seconds in total
    LaunchedEffect(Unit) {
        imageAlpha = 1f
        // The image is fully visible during this 600 ms before the loading content appears.
        delay(600)
        contentAlpha = 1f
        delay(3400)
        // The effect is keyed on Unit and never restarts, so the isLoggedIn read here is the value
        // from the first composition. The branch runs once, 4000 ms after start, unless leaving
        // composition cancels the coroutine first.
        if (isLoggedIn) onNavigateToHome() else onNavigateToLogin()
    }

    // Remembered so the progress value survives recomposition. Reading its value in the bar
    // modifier recomposes the bar on each animation frame.
    val progressFraction = remember { Animatable(0f) }
    // Both effects run for 4000 ms, so the bar reaches full width at about the same time
    // navigation fires. The two timers are not linked to each other.
    LaunchedEffect(Unit) {
        progressFraction.animateTo(
            targetValue = 1f,
            animationSpec = tween(durationMillis = 4000, easing = LinearEasing)
        )
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
    ) {
        Image(
            painter = painterResource(id = R.drawable.splash_screen),
            contentDescription = "MILAN-567",
            modifier = Modifier
                .fillMaxSize()
                .alpha(imageAlpha),
            contentScale = ContentScale.Crop
        )

        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 40.dp)
                .alpha(contentAlpha),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "LOADING...",
                color = GoldColor,
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold,
                letterSpacing = 4.sp
            )

            Spacer(modifier = Modifier.height(12.dp))

            Box(
                modifier = Modifier
                    .width(200.dp)
                    .height(4.dp)
                    .background(Color.White.copy(alpha = 0.15f), RoundedCornerShape(2.dp))
            ) {
                // The width is the fraction of the 200 dp track. With linear easing, at 1000 ms
                // the fraction is 0.25, which gives a 50 dp bar.
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .fillMaxWidth(progressFraction.value)
                        .background(
                            brush = Brush.horizontalGradient(
                                colors = listOf(
                                    GoldColor,
                                    Color(0xFFFFC107),
                                    GoldColor
                                )
                            ),
                            shape = RoundedCornerShape(2.dp)
                        )
                )
            }
        }
    }
}
