/*
 * Maps an index to contentType(items[index]), whose result may be null.
 */
package com.dorrevo.sattamatka.ui.screens

class HomeContentType(private val contentType: (Any?) -> Any?, private val items: List<Any?>) :
    (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
