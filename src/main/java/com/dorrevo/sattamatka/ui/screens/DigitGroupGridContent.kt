/*
 * Builds the content of a lazy grid: three full-width rows (a header card, a digit selector and a
 * group title), then one card per entry of currentNumbers. Each number card shows its points from
 * the shared points map and writes edits back into that map under the same number, so the map
 * holds every entered value for the screen.
 */
package com.dorrevo.sattamatka.ui.screens

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap

internal class DigitGroupGridContent(
    private val currentNumbers: List<String>,
    private val marketName: String,
    private val gameName: String,
    private val sessionLabel: String,
    private val today: String,
    private val digits: List<String>,
    private val selectedDigit: MutableState<String>,
    private val groupNoun: String,
    private val points: SnapshotStateMap<String, String>
) : (LazyGridScope) -> Unit {
    override fun invoke(grid: LazyGridScope) {
        // Spanning maxLineSpan makes the row fill the whole grid width, whatever the column count.
        grid.item(span = { GridItemSpan(maxLineSpan) }) {
            SangamHeaderCard(
                marketName,
                gameName,
                sessionLabel,
                today
            )
        }
        grid.item(span = { GridItemSpan(maxLineSpan) }) { DigitRow(digits, selectedDigit) }
        grid.item(span = { GridItemSpan(maxLineSpan) }) { GroupTitle(groupNoun) }
        grid.items(
            count = currentNumbers.size,
            key = { currentNumbers[it] }
        ) { idx ->
            val number = currentNumbers[idx]
            // Keeping the lambda per map and number lets the card receive the same callback across
            // recompositions.
            val onValueChange = remember(points, number) {
                { value: String -> points[number] = value }
            }
            GroupNumberCard(
                number,
                points[number].orEmpty(),
                onValueChange
            )
        }
    }
}
