/*
 * Renders a notification list whose state belongs entirely to the caller. The top bar passes back,
 * mark-all-read, refresh and clear-history taps straight to callbacks. The body shows either an
 * empty message or one card per item. A card receives only its item and the mark-read callback.
 * Tapping an unread card that has an id sends that id upward. The card changes its look only once
 * the caller supplies a new list in which isRead is true.
 */
package com.dorrevo.sattamatka.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dorrevo.sattamatka.data.api.models.NotificationItem
import com.dorrevo.sattamatka.ui.theme.DarkMaroon
import com.dorrevo.sattamatka.ui.theme.GoldColor
import com.dorrevo.sattamatka.ui.theme.TextDark
import com.dorrevo.sattamatka.ui.theme.TextGrey

/**
 * Nothing updates on screen until the caller passes a changed notifications list, because every
 * action only calls back.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NotificationsScreen(
    notifications: List<NotificationItem>,
    onMarkRead: (Int) -> Unit,
    onMarkAllRead: () -> Unit,
    onBack: () -> Unit,
    onClearHistory: () -> Unit,
    onRefresh: () -> Unit
) {
    // Both the empty box and the list apply the Scaffold's padding, so their content starts below
    // the top bar rather than underneath it.
    Scaffold(
        topBar = {
            TopAppBar(
                title = NotificationsScreenSlots.titleText,
                navigationIcon = { IconButton(onClick = onBack, content = NotificationsScreenSlots.backIcon) },
                actions = {
                    TextButton(onClick = onMarkAllRead, content = NotificationsScreenSlots.readAllText)
                    IconButton(onClick = onRefresh, content = NotificationsScreenSlots.refreshIcon)
                    IconButton(onClick = onClearHistory) {
                        // The delete icon is built here rather than taken from
                        // NotificationsScreenSlots; its content description "Clear" is what screen
                        // readers announce.
                        Icon(imageVector = Icons.Default.Delete, contentDescription = "Clear", tint = Color.White)
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = DarkMaroon)
            )
        },
        containerColor = Color(0xFFF5F5F5)
    ) { padding ->
        if (notifications.isEmpty()) {
            // An empty list fills the area below the bar with a single centered message, and no
            // cards are composed.
            Box(modifier = Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                Text(text = "No notifications", color = TextGrey, fontSize = 14.sp)
            }
        } else {
            LazyColumn(
                modifier = Modifier.fillMaxSize().padding(padding),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // Items with an id are keyed by that id, and items without one by their hashCode.
                // Lazy lists reject a key that is used twice, so two items with the same id, or an
                // id equal to another item's hash, would clash.
                items(items = notifications, key = { it.id ?: it.hashCode() }) { item ->
                    NotificationCard(item = item, onMarkRead = onMarkRead)
                }
            }
        }
    }
}

@Composable
private fun NotificationCard(item: NotificationItem, onMarkRead: (Int) -> Unit) {
    // A null isRead counts as unread, so only an explicit true shows the card as read.
    val unread = item.isRead != true
    val id = item.id
    // Only an unread notification with an id can be marked read; a read one ignores taps.
    val modifier = if (unread && id != null) Modifier.clickable { onMarkRead(id) } else Modifier
    // Unread cards get a tinted background instead of white and 3dp elevation instead of 1dp.
    Card(
        modifier = Modifier.fillMaxWidth().then(modifier),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = if (unread) Color(0xFFFFF8E1) else Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = if (unread) 3.dp else 1.dp)
    ) {
        Row(modifier = Modifier.padding(14.dp), verticalAlignment = Alignment.Top) {
            // The 8dp dot is always laid out and is only made transparent when the item is read.
            // The text therefore starts at the same place in read and unread cards.
            Box(
                modifier = Modifier
                    .padding(top = 5.dp)
                    .size(8.dp)
                    .background(color = if (unread) GoldColor else Color.Transparent, shape = CircleShape)
            )
            Spacer(modifier = Modifier.width(10.dp))
            // The weight gives the text column all the width left after the dot and the spacer.
            Column(modifier = Modifier.weight(1f)) {
                // A null title shows as empty text rather than hiding the line, and the same holds
                // for message and createdAt below.
                Text(
                    text = item.title ?: "",
                    color = if (unread) DarkMaroon else TextDark,
                    fontSize = 15.sp,
                    fontWeight = if (unread) FontWeight.Bold else FontWeight.Medium
                )
                Text(text = item.message ?: "", color = TextDark, fontSize = 13.sp)
                // The creation time is shown exactly as received, with no date parsing or
                // formatting.
                Text(text = item.createdAt ?: "", color = TextGrey, fontSize = 11.sp)
            }
        }
    }
}
