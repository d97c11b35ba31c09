/*
 * Pop-exit target offset is the full width, e.g. 1080 → 1080.
 */
package com.dorrevo.sattamatka.navigation

internal object AppNavigationPopExitSlideOffset : (Int) -> Int {
    override fun invoke(fullWidth: Int): Int {
        return fullWidth
    }
}
