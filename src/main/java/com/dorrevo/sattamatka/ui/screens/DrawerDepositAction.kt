/*
 * Closes the drawer first, then runs the deposit callback, always in that order.
 */
package com.dorrevo.sattamatka.ui.screens

internal class DrawerDepositAction(
    private val onCloseDrawer: () -> Unit,
    private val onDeposit: () -> Unit,
) : () -> Unit {
    override fun invoke() { onCloseDrawer(); onDeposit(); }
}
