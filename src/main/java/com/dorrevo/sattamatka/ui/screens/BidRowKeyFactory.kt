package com.dorrevo.sattamatka.ui.screens

import androidx.compose.runtime.MutableState

/** PATTI-table row key built from the selected group and the row index. */
internal class BidRowKeyFactory(
    private val selectedGroup: MutableState<String>,
) : (Int) -> String {
    /**
     * The group is read on each call, so switching groups gives fresh keys instead of reusing
     * another group's items.
     */
    override fun invoke(idx: Int): String = "row_${selectedGroup.value}_$idx"
}
