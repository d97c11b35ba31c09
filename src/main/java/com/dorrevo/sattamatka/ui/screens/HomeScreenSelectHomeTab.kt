/*
 * Requests tab index 0 through onTabChanged each time it is invoked.
 */
package com.dorrevo.sattamatka.ui.screens

internal class HomeScreenSelectHomeTab(
    private val onTabChanged: (Int) -> Unit,
) : () -> Unit {
    override fun invoke() { onTabChanged(0) }
}
