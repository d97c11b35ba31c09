/*
 * Renders the profile details section inside a caller's column. Everything it shows comes from
 * three MutableState holders that the caller owns: an edit flag, the name and the UPI ID. Tapping
 * the header link flips the edit flag, which enables the name and UPI fields and reveals a save
 * button, while the mobile number field stays disabled. Saving passes the current name and UPI ID
 * to the caller's callback and then leaves edit mode.
 */
package com.dorrevo.sattamatka.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBox
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dorrevo.sattamatka.ui.theme.DarkMaroon
import com.dorrevo.sattamatka.ui.theme.TextDark
import com.dorrevo.sattamatka.ui.theme.TextGrey

// Body of the profile card: editable name and UPI ID, read-only mobile number, and a save button while editing.
@Composable
internal fun ColumnScope.ProfileScreenContent(
    userMobile: String,
    isLoading: Boolean,
    onSaveProfile: (String, String) -> Unit,
    isEditingProfile: MutableState<Boolean>,
    name: MutableState<String>,
    upiId: MutableState<String>,
) {
    Column(modifier = Modifier.padding(20.dp)) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            Text(text = "Personal Details", color = TextDark, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            // The lambda is remembered without keys, so it stays bound to the isEditingProfile
            // holder passed on first composition. It reads the current value on each tap, so the
            // label alternates between Edit and Cancel.
            val onEditClick = remember { { isEditingProfile.value = !isEditingProfile.value } }
            // Cancel only flips the flag. Nothing resets name or upiId, so text typed before
            // cancelling stays in the caller's state.
            Text(text = if (isEditingProfile.value) "Cancel" else "Edit", color = DarkMaroon, fontSize = 14.sp, fontWeight = FontWeight.Bold, modifier = Modifier.clickable(onClick = onEditClick))
        }
        Spacer(modifier = Modifier.height(16.dp))
        Text(text = "Full Name", color = TextGrey, fontSize = 12.sp)
        Spacer(modifier = Modifier.height(4.dp))
        // The guard drops input outside edit mode, in addition to the field being disabled. Like
        // onEditClick, it is remembered without keys and keeps the holders from first composition.
        val onNameChange = remember { { value: String -> if (isEditingProfile.value) name.value = value } }
        OutlinedTextField(value = name.value, onValueChange = onNameChange, modifier = Modifier.fillMaxWidth(), enabled = isEditingProfile.value, textStyle = TextStyle(color = Color.Black, fontSize = 15.sp), singleLine = true, shape = RoundedCornerShape(12.dp), leadingIcon = { Icon(Icons.Default.Person, contentDescription = null) }, colors = OutlinedTextFieldDefaults.colors(focusedTextColor = Color.Black, unfocusedTextColor = Color.Black, disabledTextColor = TextDark, focusedContainerColor = Color.White, unfocusedContainerColor = Color.White, focusedBorderColor = DarkMaroon, disabledBorderColor = Color(0xFFE0E0E0), disabledLeadingIconColor = TextGrey))
        Spacer(modifier = Modifier.height(12.dp))
        Text(text = "Mobile Number", color = TextGrey, fontSize = 12.sp)
        Spacer(modifier = Modifier.height(4.dp))
        // This field is always disabled and its change handler does nothing, so it shows exactly
        // the userMobile string the caller passes.
        OutlinedTextField(value = userMobile, onValueChange = {}, modifier = Modifier.fillMaxWidth(), enabled = false, textStyle = TextStyle(color = Color.Black, fontSize = 15.sp), singleLine = true, shape = RoundedCornerShape(12.dp), leadingIcon = { Icon(Icons.Default.Phone, contentDescription = null) }, colors = OutlinedTextFieldDefaults.colors(focusedTextColor = Color.Black, unfocusedTextColor = Color.Black, disabledTextColor = TextDark, disabledBorderColor = Color(0xFFE0E0E0), disabledLeadingIconColor = TextGrey))
        Spacer(modifier = Modifier.height(12.dp))
        Text(text = "UPI ID", color = TextGrey, fontSize = 12.sp)
        Spacer(modifier = Modifier.height(4.dp))
        // This follows the same guarded pattern as onNameChange, writing into the caller's upiId
        // holder.
        val onUpiChange = remember { { value: String -> if (isEditingProfile.value) upiId.value = value } }
        // The placeholder appears only while upiId is empty.
        OutlinedTextField(value = upiId.value, onValueChange = onUpiChange, modifier = Modifier.fillMaxWidth(), enabled = isEditingProfile.value, textStyle = TextStyle(color = Color.Black, fontSize = 15.sp), singleLine = true, shape = RoundedCornerShape(12.dp), placeholder = { Text(text = "Enter UPI ID") }, leadingIcon = { Icon(Icons.Default.AccountBox, contentDescription = null) }, colors = OutlinedTextFieldDefaults.colors(focusedTextColor = Color.Black, unfocusedTextColor = Color.Black, disabledTextColor = TextDark, focusedContainerColor = Color.White, unfocusedContainerColor = Color.White, focusedBorderColor = DarkMaroon, disabledBorderColor = Color(0xFFE0E0E0), disabledLeadingIconColor = TextGrey))
        // The save button is composed only in edit mode, so leaving edit mode removes it along
        // with any spinner.
        if (isEditingProfile.value) {
            Spacer(modifier = Modifier.height(16.dp))
            // Clipping comes before the background, so the fill follows the rounded corners.
            val saveModifier = Modifier.fillMaxWidth().height(48.dp).clip(RoundedCornerShape(12.dp)).background(DarkMaroon)
            // Loading or a blank name disables saving. For example, a name of three spaces counts
            // as blank. The UPI ID is not checked, so an empty one can still be saved.
            val saveEnabled = !isLoading && !name.value.isBlank()
            // The lambda is keyed on onSaveProfile, so a new callback from the caller rebuilds it.
            // It reads name and upiId at click time, so the latest typed text is what gets sent.
            val onSaveClick = remember(onSaveProfile) {
                {
                    onSaveProfile(name.value, upiId.value)
                    // Edit mode ends as soon as the callback returns, without waiting for its
                    // outcome.
                    isEditingProfile.value = false
                }
            }
            Box(modifier = saveModifier.clickable(enabled = saveEnabled, onClick = onSaveClick), contentAlignment = Alignment.Center) {
                // The spinner replaces the label only while isLoading is true during edit mode. In
                // that state saveEnabled is false, so taps are ignored.
                if (isLoading) {
                    CircularProgressIndicator(modifier = Modifier.size(22.dp), color = Color.White)
                } else {
                    Text(text = "SAVE CHANGES", color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold)
                }
            }
        }
    }
}
