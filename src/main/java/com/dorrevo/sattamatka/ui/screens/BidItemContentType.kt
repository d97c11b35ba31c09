/*
 * Maps a list index to the content type of that item.
 */
package com.dorrevo.sattamatka.ui.screens

internal class BidItemContentType(private val contentType: (Any?) -> Any?, private val items: List<*>) : (Int) -> Any? {
    override operator fun invoke(index: Int): Any? = contentType(items[index])
}
