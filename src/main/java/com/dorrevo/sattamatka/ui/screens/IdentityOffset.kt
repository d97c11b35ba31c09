/*
 * A horizontal offset function that returns the full width unchanged, placing content one width to
 * the right.
 */
package com.dorrevo.sattamatka.ui.screens

internal object IdentityOffset : (Int) -> Int {
            override fun invoke(fullWidth: Int): Int = fullWidth
        }
