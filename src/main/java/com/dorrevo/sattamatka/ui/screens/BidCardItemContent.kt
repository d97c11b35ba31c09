/*
 * Draws one white card for a lazy list with a number field, an amount field and an ADD BID button,
 * and hands each user action to a small callable object built from this class's constructor
 * values. Typed numbers go to BidNumberFieldFilter along with the shared textNumber and
 * validationError states. Amount edits go to BidTextAmountUpdate with the numberAmounts map. The
 * button runs BidAddAction, which receives the map, the game name, onAddBid and both states. The
 * caller owns the states and the map, so any write to them shows up here on the next
 * recomposition.
 */
package com.dorrevo.sattamatka.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dorrevo.sattamatka.ui.theme.TextDark
import com.dorrevo.sattamatka.ui.theme.DarkMaroon

// region Bid entry card
internal class BidCardItemContent(
    private val numberLimit: Int,
    private val textAmount: String,
    private val gameName: String,
    private val onAddBid: (String, String) -> Unit,
    private val textNumber: MutableState<String>,
    private val validationError: MutableState<String?>,
    private val numberAmounts: SnapshotStateMap<String, String>
) {
    /**
     * Each remember below is tied to where this invoke sits in the composition. Its callable
     * object therefore survives recomposition and is rebuilt only when its listed keys change.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {

        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
        ) {
            // ── Number input w/ validation ─────────────────────
            Column(
                modifier = Modifier.padding(16.dp),
            ) {
                Text(
                    "Enter Number", color = TextDark,
                    fontSize = 14.sp, fontWeight = FontWeight.Bold
                )
                Spacer(Modifier.height(10.dp))
                // The shown number is read from the shared textNumber state, so this field
                // recomposes whenever that state is written, not only when the user types here.
                OutlinedTextField(
                    value = textNumber.value,
                    onValueChange = remember(numberLimit) {
                        BidNumberFieldFilter(
                            numberLimit,
                            textNumber,
                            validationError
                        )
                    },
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = BidPlaceholderText(gameName),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    singleLine = true,
                    shape = RoundedCornerShape(12.dp),
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedContainerColor = Color(0xFFFAFAFA),
                        unfocusedContainerColor = Color(0xFFFAFAFA),
                        focusedBorderColor = DarkMaroon
                    )
                )
                Spacer(Modifier.height(10.dp))
                // ── Amount input
                OutlinedTextField(
                    value = textAmount, onValueChange = remember {
                        // Remembered with no keys, so the update object is made once at this call
                        // site and keeps the first numberAmounts map it received.
                        BidTextAmountUpdate(numberAmounts)
                    },
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = { Text("Amount (10)") },
                    leadingIcon = { Text("₹", color = DarkMaroon, fontWeight = FontWeight.Bold) },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    singleLine = true,
                    shape = RoundedCornerShape(12.dp),
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedContainerColor = Color(0xFFFAFAFA),
                        unfocusedContainerColor = Color(0xFFFAFAFA),
                        focusedBorderColor = DarkMaroon
                    )
                )
                Spacer(Modifier.height(12.dp))
                // Rebuilt when gameName or onAddBid changes. numberAmounts and the two states are
                // not keys, so the action keeps the instances it was built with.
                Button(
                    onClick = remember(
                        gameName, onAddBid
                    ) {
                        BidAddAction(
                            numberAmounts,
                            gameName,
                            onAddBid,
                            textNumber,
                            validationError
                        )
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp),
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = DarkMaroon)
                ) {
                    Text(
                        "ADD BID",
                        fontWeight = FontWeight.Bold,
                        color = Color.White, fontSize = 15.sp
                    )
                }

            }
        }

    }

}
// endregion
