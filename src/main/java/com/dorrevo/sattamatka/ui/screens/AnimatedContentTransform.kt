/*
 * Supplies the transition for an AnimatedContent keyed by an Int. The new content slides in from
 * the right while fading in, and the old content slides out to the left while fading out.
 */
package com.dorrevo.sattamatka.ui.screens

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith

internal object AnimatedContentTransform : (AnimatedContentTransitionScope<Int>) -> ContentTransform {
        override fun invoke(scope: AnimatedContentTransitionScope<Int>): ContentTransform {
            // IdentityOffset starts the new content one full width to the right, and NegatedOffset
            // sends the old content one width to the left. For a 400 px width, the offsets are
            // +400 and -400.
            return slideInHorizontally(initialOffsetX = IdentityOffset) + fadeIn() togetherWith slideOutHorizontally(targetOffsetX = NegatedOffset) + fadeOut()
        }
    }
