/*
 * Closes the drawer first, then runs the game rate callback, in that order.
 */
package com.dorrevo.sattamatka.ui.screens

internal class DrawerGameRateAction(
    private val onCloseDrawer: () -> Unit,
    private val onGameRate: () -> Unit,
) : () -> Unit {
    override fun invoke() { onCloseDrawer(); onGameRate(); }
}
