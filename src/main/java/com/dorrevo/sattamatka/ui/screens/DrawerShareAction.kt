/*
 * Closes the drawer first, then runs the share callback, in that order.
 */
package com.dorrevo.sattamatka.ui.screens

internal class DrawerShareAction(
    private val onCloseDrawer: () -> Unit,
    private val onShare: () -> Unit,
) : () -> Unit {
    override fun invoke() { onCloseDrawer(); onShare(); }
}
