/*
 * Draws one number card for the digit-group grid: the number as a title above a single-line
 * numeric points field. The field is controlled, so it shows only what the caller passes back as
 * points. Input that fails the digit check never reaches the caller.
 */
package com.dorrevo.sattamatka.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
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
import com.dorrevo.sattamatka.ui.theme.TextDark

/** A patti of the digit-group grid with its points field. Tagged with the number. */
@Composable
internal fun GroupNumberCard(number: String, points: String, onValueChange: (String) -> Unit) {
    // The test tag is the number itself, so a UI test can find a card by its number.
    Card(
        modifier = Modifier.testTag(number),
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White)
    ) {
        Column(modifier = Modifier.padding(8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(number, color = TextDark, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            // Because the field is controlled, rejected input leaves the old text in place. For
            // example, typing "1a" over "1" keeps "1", while clearing the field sends "" because
            // all() is true on an empty string.
            OutlinedTextField(
                value = points,
                // Non-digit input is dropped whole.
                onValueChange = { if (it.all { c -> c.isDigit() }) onValueChange(it) },
                modifier = Modifier.fillMaxWidth(),
                placeholder = { Text("Points") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true
            )
        }
    }
}
