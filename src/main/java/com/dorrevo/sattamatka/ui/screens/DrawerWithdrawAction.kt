/*
 * Closes the drawer first, then always requests tab index 2 through onTabChanged.
 */
package com.dorrevo.sattamatka.ui.screens

internal class DrawerWithdrawAction(
    private val onCloseDrawer: () -> Unit,
    private val onTabChanged: (Int) -> Unit,
) : () -> Unit {
    override fun invoke() { onCloseDrawer(); onTabChanged(2); }
}
