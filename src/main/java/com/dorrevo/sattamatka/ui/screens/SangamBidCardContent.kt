/*
 * Renders the Sangam bid form inside the caller's column and turns its text into one bid on
 * submit. The caller owns every MutableState, so the field text and the error message outlive this
 * composable and are shared with the screen. Each accepted edit clears the error message. On a
 * click the inputs are checked in a fixed order, and the first failure sets the message. If all
 * checks pass, a single BidEntry goes to onSubmit. isFull chooses between the half form (patti and
 * jodi) and the full form (two pattis, with the jodi field still shown).
 */
package com.dorrevo.sattamatka.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Column body of the bid card in [SangamBidScreen]: inputs, validation, submit. */
@Composable
internal fun ColumnScope.SangamBidCardContent(
    gameName: String,
    sessionType: String,
    isFull: Boolean,
    patti1: MutableState<String>,
    jodi: MutableState<String>,
    patti2: MutableState<String>,
    amount: MutableState<String>,
    validationError: MutableState<String?>,
    isLoading: Boolean,
    onSubmit: (List<BidEntry>) -> Unit
) {
    // The 16dp padding and 12dp spacing apply to every block below: the input row, the points
    // field, the error banner and the button.
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text("Enter Game Details", fontSize = 15.sp, fontWeight = FontWeight.Bold, color = Color.Black)

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // An edit that would make the text longer than 3 characters or add a non-digit is
            // dropped whole, not trimmed. Pasting "1234" or "12a" leaves the old value in place.
            // An empty string passes, so the field can be cleared.
            OutlinedTextField(
                value = patti1.value,
                onValueChange = { if (it.length <= 3 && it.all { c -> c.isDigit() }) { patti1.value = it; validationError.value = null } },
                modifier = Modifier.weight(1f),
                label = { Text("Patti") },
                placeholder = { Text("123") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true,
                colors = OutlinedTextFieldDefaults.colors(
                    focusedBorderColor = DarkMaroon
                )
            )

            Text("-", fontSize = 20.sp, fontWeight = FontWeight.Bold)

            // Same rule as the first patti, but capped at one digit. Its weight of 0.8 against 1
            // for each patti makes it a little narrower.
            OutlinedTextField(
                value = jodi.value,
                onValueChange = { if (it.length <= 1 && it.all { c -> c.isDigit() }) { jodi.value = it; validationError.value = null } },
                modifier = Modifier.weight(0.8f),
                label = { Text("Jodi") },
                placeholder = { Text("5") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true,
                colors = OutlinedTextFieldDefaults.colors(
                    focusedBorderColor = DarkMaroon
                )
            )

            // The second dash and patti field are composed only in full mode. In half mode patti2
            // is never edited here and stays at whatever value the caller holds.
            if (isFull) {
                Text("-", fontSize = 20.sp, fontWeight = FontWeight.Bold)
                OutlinedTextField(
                    value = patti2.value,
                    onValueChange = { if (it.length <= 3 && it.all { c -> c.isDigit() }) { patti2.value = it; validationError.value = null } },
                    modifier = Modifier.weight(1f),
                    label = { Text("Patti") },
                    placeholder = { Text("456") },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    singleLine = true,
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedBorderColor = DarkMaroon
                    )
                )
            }
        }

        // Unlike the patti and jodi fields, this one strips non-digits instead of rejecting the
        // edit, so pasting "1a2" gives "12". It has no length cap.
        OutlinedTextField(
            value = amount.value,
            onValueChange = {
                amount.value = it.filter { c -> c.isDigit() }
                validationError.value = null
            },
            label = { Text("Enter Points") },
            placeholder = { Text("0") },
            leadingIcon = { Text("₹") },
            modifier = Modifier.fillMaxWidth(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true,
            colors = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = DarkMaroon
            )
        )

        // The banner is present only while the message is non-null. Any accepted field edit or a
        // new click clears it.
        validationError.value?.let { error ->
            Surface(
                modifier = Modifier.fillMaxWidth(),
                color = Color(0xFFFFEBEE),
                shape = RoundedCornerShape(8.dp)
            ) { val errorColor=Color.Red
                Text(
                    text = error,
                    color = errorColor,
                    fontSize = 14.sp,
                    modifier = Modifier.padding(12.dp)
                )
            }
        }

        // The lambda is rebuilt only when one of these four keys changes. The field values are
        // read through .value at click time, so the latest text is always checked.
        Button(
            onClick = remember(isFull, gameName, onSubmit, sessionType) {
                {
                    // Clearing first means a click that passes leaves no stale message behind.
                    validationError.value = null
                    // toIntOrNull gives null for empty text or for digits beyond Int range. For
                    // example, "99999999999" fails here and shows the amount message.
                    val amountValue = amount.value.toIntOrNull()
                    when {
                        // Amount is checked before anything else. With an empty amount and an
                        // empty patti, only the amount message appears.
                        amountValue == null || amountValue <= 0 -> validationError.value = "Please enter a valid bid amount"
                        // In full mode, both pattis must have exactly 3 characters. The field
                        // filters already guarantee that these characters are digits.
                        isFull && (patti1.value.length != 3 || patti2.value.length != 3) -> {
                            validationError.value = "Please enter both 3-digit Patti numbers"
                        }
                        !isFull && patti1.value.length != 3 -> {
                            validationError.value = "Please enter 3-digit Patti number"
                        }
                        // This check runs in both modes, after the patti checks, so full mode also
                        // needs one jodi digit before it submits.
                        jodi.value.length != 1 -> validationError.value = "Please enter single digit Jodi"
                        else -> {
                            // Half: "patti-digit"; full: "open-close". Plain string sort is
                            // numeric order here because both pattis are exactly 3 digits, so the
                            // lower one always becomes the open patti, e.g. "456" and "123" give
                            // open "123", close "456".
                            val number = if (isFull) {
                                listOf(patti1.value, patti2.value).sorted().joinToString("-")
                            } else {
                                "${patti1.value}-${jodi.value}"
                            }
                            // amount carries the raw text, so leading zeros survive, e.g. "007"
                            // passes as 7 but is sent as "007".
                            onSubmit(listOf(BidEntry(sessionType, gameName, number, amount.value)))
                        }
                    }
                }
            },
            modifier = Modifier.fillMaxWidth().height(48.dp),
            shape = RoundedCornerShape(12.dp),
            enabled = !isLoading,
            colors = ButtonDefaults.buttonColors(containerColor = DarkMaroon)
        ) {
            // While loading, a spinner replaces the label and the button is disabled, so this
            // button cannot send a second bid.
            if (isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    color = Color.White,
                    strokeWidth = 2.dp
                )
            } else {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text("SUBMIT", fontSize = 18.sp, fontWeight = FontWeight.Bold)
                    Text(" →", fontSize = 20.sp, fontWeight = FontWeight.Bold)
                }
            }
        }
    }
}
