/*
 * Closes the drawer first, then runs the panel chart callback, in that order.
 */
package com.dorrevo.sattamatka.ui.screens

internal class DrawerPanelChartAction(
    private val onCloseDrawer: () -> Unit,
    private val onPanelChart: () -> Unit,
) : () -> Unit {
    override fun invoke() { onCloseDrawer(); onPanelChart(); }
}
