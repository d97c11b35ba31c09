package com.dorrevo.sattamatka.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.dorrevo.sattamatka.data.api.models.MarketData

/**
 * Draws one market card per index; every entry in items must be a non-null MarketData. It is
 * called from a LazyColumn item lambda: a composable function type as its supertype compiles, but
 * the class then lacks the erased invoke bridge and fails at run time.
 */
class HomeContentItem(
    private val items: List<Any?>,
    private val onMarketClick: (MarketData) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // A null or non-MarketData entry makes this cast throw during composition.
        val data = items[index] as MarketData
        MarketCard(data, onClick = MarketClickAction(data, onMarketClick))
    }
}
