/*
 * Draws one number's bid card: the number as a heading, an amount field and an ADD button. The
 * card keeps no state of its own. The caller owns the amount text and decides what onAmountChange
 * and onAddClick do, so the field shows only the value the caller passes back. The card's test tag
 * is the number string itself, which lets a UI test find a card by its number.
 */
package com.dorrevo.sattamatka.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dorrevo.sattamatka.ui.theme.DarkMaroon
import com.dorrevo.sattamatka.ui.theme.TextDark

/** One number of the FLAT list or PATTI table: its amount field and ADD. Tagged with the number. */
@Composable
internal fun PattiNumberCard(
    number: String,
    amount: String,
    onAmountChange: (String) -> Unit,
    onAddClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first, so the size and placement it sets still apply, and the
    // test tag is added after it.
    Card(
        modifier = modifier.testTag(number),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
    ) {
        Column(
            modifier = Modifier.padding(10.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(number, color = TextDark, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            // The Number keyboard type only changes the soft keyboard. onAmountChange still
            // receives any text, including pasted non-digits, so checking the amount is left to
            // the caller.
            OutlinedTextField(
                value = amount,
                onValueChange = onAmountChange,
                modifier = Modifier.fillMaxWidth(),
                placeholder = { Text("₹") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true
            )
            // ADD passes no arguments, so the caller must read the amount from its own state when
            // onAddClick fires.
            Button(
                onClick = onAddClick,
                modifier = Modifier.fillMaxWidth().height(36.dp),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(containerColor = DarkMaroon)
            ) {
                Text("ADD", color = Color.White, fontWeight = FontWeight.Bold)
            }
        }
    }
}
