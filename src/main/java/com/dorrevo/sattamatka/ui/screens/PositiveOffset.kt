package com.dorrevo.sattamatka.ui.screens

/**
 * Returns the given offset unchanged, so entering content starts one full width to the right.
 */
internal object PositiveOffset : (Int) -> Int {

    override fun invoke(offset: Int): Int {

        return offset
    }
}
