/*
 * Supplies the AnimatedContent transform for the wizard steps: new content slides in from the
 * right while fading in, and old content slides out to the left while fading out.
 */
package com.dorrevo.sattamatka.ui.screens

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith

internal object ForgotStepTransition : (AnimatedContentTransitionScope<Int>) -> ContentTransform {

    override fun invoke(
        transitionScope: AnimatedContentTransitionScope<Int>
    ): ContentTransform {

        // Both offset lambdas receive the full content width, so content starts and ends fully off
        // screen. The same transform is returned whichever way the step changes.
        return slideInHorizontally(initialOffsetX = PositiveOffset) + fadeIn() togetherWith
                slideOutHorizontally(targetOffsetX = NegativeOffset) + fadeOut()
    }
}
