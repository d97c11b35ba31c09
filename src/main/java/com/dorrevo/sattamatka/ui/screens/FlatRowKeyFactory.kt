package com.dorrevo.sattamatka.ui.screens

/** FLAT-list row keyed on its row index. */
internal object FlatRowKeyFactory : (Int) -> String {
    /**
     * The key depends only on the index, so a row keeps its key whatever numbers it holds. The
     * "flat_" prefix keeps it apart from PATTI "row_" keys.
     */
    override fun invoke(idx: Int): String = "flat_row_$idx"
}
