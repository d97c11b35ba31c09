/*
 * Closes the drawer first, then runs the jodi chart callback, in that order.
 */
package com.dorrevo.sattamatka.ui.screens

internal class DrawerJodiChartAction(
    private val onCloseDrawer: () -> Unit,
    private val onJodiChart: () -> Unit,
) : () -> Unit {
    override fun invoke() { onCloseDrawer(); onJodiChart(); }
}
