/*
 * Closes the drawer first, then runs the rate-us callback, in that order.
 */
package com.dorrevo.sattamatka.ui.screens

internal class DrawerRateUsAction(
    private val onCloseDrawer: () -> Unit,
    private val onRateUs: () -> Unit,
) : () -> Unit {
    override fun invoke() { onCloseDrawer(); onRateUs(); }
}
