/*
 * Closes the drawer first, then runs the history callback, in that order.
 */
package com.dorrevo.sattamatka.ui.screens

internal class DrawerHistoryAction(
    private val onCloseDrawer: () -> Unit,
    private val onHistory: () -> Unit,
) : () -> Unit {
    override fun invoke() { onCloseDrawer(); onHistory(); }
}
