/*
 * Key function that returns null for every bid entry.
 */
package com.dorrevo.sattamatka.ui.screens

internal object BidItemKeyNull : (BidEntry) -> Nothing? {
    override operator fun invoke(it: BidEntry): Nothing? {
        return null
    }
}
