package com.dorrevo.sattamatka.navigation

/**
 * The incoming screen starts one full width to the right, e.g. 1080 → 1080.
 */
internal object AppNavigationEnterSlideOffset : (Int) -> Int {
    override fun invoke(fullWidth: Int): Int {
        return fullWidth
    }
}
