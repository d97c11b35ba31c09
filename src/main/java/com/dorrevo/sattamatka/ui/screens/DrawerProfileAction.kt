/*
 * Closes the drawer first, then runs the profile callback, in that order.
 */
package com.dorrevo.sattamatka.ui.screens

internal class DrawerProfileAction(
    private val onCloseDrawer: () -> Unit,
    private val onProfile: () -> Unit,
) : () -> Unit {
    override fun invoke() { onCloseDrawer(); onProfile(); }
}
