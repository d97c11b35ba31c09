/*
 * Maps a list index to the key computed for that item.
 */
package com.dorrevo.sattamatka.ui.screens

internal class BidItemKey(private val key: (Any?) -> Any?, private val items: List<*>) : (Int) -> Any? {
    override operator fun invoke(index: Int): Any? = key(items[index])
}
