/*
 * Closes the drawer first, then runs the how-to-play callback, in that order.
 */
package com.dorrevo.sattamatka.ui.screens

internal class DrawerHowToPlayAction(
    private val onCloseDrawer: () -> Unit,
    private val onHowToPlay: () -> Unit,
) : () -> Unit {
    override fun invoke() { onCloseDrawer(); onHowToPlay(); }
}
