/*
 * Builds the enter animation for a navigation destination: the incoming screen slides in from the
 * right edge over 300 ms while fading in.
 */
package com.dorrevo.sattamatka.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

internal object AppNavigationEnterSlide : (AnimatedContentTransitionScope<NavBackStackEntry>) ->
EnterTransition {
    override fun invoke(it: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // With a width of 1080 the content starts at x = 1080 and ends at 0; fadeIn uses its own
        // default spec, not the 300 ms tween.
        return slideInHorizontally(
            animationSpec = tween(300),
            initialOffsetX = AppNavigationEnterSlideOffset
        ).plus(fadeIn())
    }
}
