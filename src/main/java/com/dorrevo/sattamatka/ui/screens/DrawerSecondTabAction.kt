package com.dorrevo.sattamatka.ui.screens

/**
 * Closes the drawer, then always requests tab index 2, the same index as DrawerWithdrawAction.
 */
internal class DrawerSecondTabAction(
    private val onCloseDrawer: () -> Unit,
    private val onTabChanged: (Int) -> Unit,
) : () -> Unit {
    override fun invoke() { onCloseDrawer(); onTabChanged(2); }
}
