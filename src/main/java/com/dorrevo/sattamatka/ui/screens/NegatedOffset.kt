/*
 * Returns the negated full width, placing content one width to the left of its slot.
 */
package com.dorrevo.sattamatka.ui.screens

internal object NegatedOffset : (Int) -> Int {
            override fun invoke(fullWidth: Int): Int = -fullWidth
        }
