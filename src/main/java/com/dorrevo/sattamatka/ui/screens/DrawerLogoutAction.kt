/*
 * Closes the drawer first, then runs the logout callback, in that order.
 */
package com.dorrevo.sattamatka.ui.screens

internal class DrawerLogoutAction(
    private val onCloseDrawer: () -> Unit,
    private val onLogout: () -> Unit,
) : () -> Unit {
    override fun invoke() { onCloseDrawer(); onLogout(); }
}
