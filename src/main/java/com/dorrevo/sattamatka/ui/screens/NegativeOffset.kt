package com.dorrevo.sattamatka.ui.screens

/**
 * Negates the given offset, so exiting content leaves to the left.
 */
internal object NegativeOffset : (Int) -> Int {

    override fun invoke(offset: Int): Int {

        return -offset
    }
}
