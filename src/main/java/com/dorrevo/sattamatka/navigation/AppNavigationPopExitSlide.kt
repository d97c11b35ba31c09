/*
 * Builds the exit animation used when popping back: the leaving screen slides off to the right
 * over 300 ms while fading out.
 */
package com.dorrevo.sattamatka.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.NavBackStackEntry

internal object AppNavigationPopExitSlide : (AnimatedContentTransitionScope<NavBackStackEntry>) ->
ExitTransition {
    override fun invoke(it: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // With a width of 1080 the content moves from 0 to 1080, the opposite side from the
        // forward exit.
        return slideOutHorizontally(
            animationSpec = tween(300),
            targetOffsetX = AppNavigationPopExitSlideOffset
        ).plus(fadeOut())
    }
}
