/*
 * Renders the bid at a given index as a BidItemCard, with a remove callback remembered per entry
 * and onRemoveBid so it stays the same across recompositions. An index outside items throws.
 */
package com.dorrevo.sattamatka.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

// region BidItemCard
internal class BidItemContent(
    private val items: List<BidEntry>,
    private val onRemoveBid: (BidEntry) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val entry = items[index]
        val removeClick = remember(onRemoveBid, entry) { { onRemoveBid(entry) } }
        BidItemCard(
            entry = entry,
            onRemove = removeClick
        )
    }
}
// endregion
