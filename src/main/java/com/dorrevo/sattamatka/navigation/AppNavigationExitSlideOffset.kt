/*
 * Gives the exit target offset as the negative full width, e.g. 1080 → -1080.
 */
package com.dorrevo.sattamatka.navigation

internal object AppNavigationExitSlideOffset : (Int) -> Int {
    override fun invoke(fullWidth: Int): Int {
        return -fullWidth
    }
}
