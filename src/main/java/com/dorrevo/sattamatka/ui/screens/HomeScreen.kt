/*
 * Builds the dashboard: a modal drawer of links wrapped around a scaffold with a top bar, a
 * three-tab bottom bar and a content area chosen by uiState.currentTab. The drawer's open state
 * mirrors the view model's flag, and closes made by gesture or scrim tap are reported back through
 * onCloseDrawer. Tab 1 shows transaction history, tab 2 a withdraw form whose amount and result
 * live only in WithdrawTab, and any other tab shows markets. Two dialogs sit above everything: one
 * for the view model's error, kept in local state until dismissed, and one that confirms logout
 * before onLogout runs.
 */
package com.dorrevo.sattamatka.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ExitToApp
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.AccountBox
import androidx.compose.material.icons.filled.AddCircle
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.ThumbUp
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.dorrevo.sattamatka.data.api.models.MarketData
import com.dorrevo.sattamatka.ui.theme.DarkMaroon
import com.dorrevo.sattamatka.ui.theme.GoldColor
import com.dorrevo.sattamatka.ui.theme.TextDark
import com.dorrevo.sattamatka.viewmodel.DashboardUiState
import com.dorrevo.sattamatka.viewmodel.MarketFilter

/**
 * Sends the typed amount as a withdraw request and keeps the server's answer for display; the
 * field is emptied only when the request was accepted.
 */
internal class WithdrawSubmitAction(
    private val amount: MutableState<String>,
    private val result: MutableState<Pair<Boolean, String>?>,
    private val onSubmitWithdraw: (String, (Boolean, String) -> Unit) -> Unit,
) : () -> Unit {
    /**
     * The amount is read when the button is clicked, not when the action is built. For example,
     * with "500" typed and the request accepted, the result becomes (true, message) and the field
     * empties, which disables the button. A rejected request keeps "500" so it can be sent again.
     */
    override fun invoke() {
        onSubmitWithdraw(amount.value) { ok, message ->
            result.value = ok to message
            if (ok) amount.value = ""
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeScreen(
    uiState: DashboardUiState,
    markets: List<MarketData>,
    onFilterChange: (String) -> Unit,
    onPlayClick: (Int, Int) -> Unit,
    onDepositClick: () -> Unit,
    onRefresh: () -> Unit,
    onTabChanged: (Int) -> Unit,
    onLogout: () -> Unit,
    onHistoryClick: () -> Unit,
    onPanelChartClick: () -> Unit,
    onJodiChartClick: () -> Unit,
    onGameRateClick: () -> Unit,
    onHowToPlayClick: () -> Unit,
    onRateUsClick: () -> Unit,
    onShareClick: () -> Unit,
    onToggleDrawer: () -> Unit,
    onCloseDrawer: () -> Unit,
    onNotificationsClick: () -> Unit,
    onTermsClick: () -> Unit,
    onPrivacyClick: () -> Unit,
    onProfileClick: () -> Unit,
    onAddFundsClick: () -> Unit,
    onSubmitWithdraw: (String, (Boolean, String) -> Unit) -> Unit,
) {
    // The drawer follows the view model's flag; a close by gesture or scrim tap is reported back.
    val drawerState = rememberDrawerState(initialValue = DrawerValue.Closed)
    // Keyed on the flag, so each change of isDrawerOpen animates the drawer to match.
    LaunchedEffect(uiState.isDrawerOpen) {
        if (uiState.isDrawerOpen) drawerState.open() else drawerState.close()
    }
    // rememberUpdatedState lets the collector below, which is started once, read the latest flag
    // and callback without restarting.
    val drawerOpenInState by rememberUpdatedState(uiState.isDrawerOpen)
    val closeDrawer by rememberUpdatedState(onCloseDrawer)
    // The first value emitted is the initial Closed while the flag is still false, so no call is
    // made. A later Closed while the flag is still true means the user shut the drawer, and
    // onCloseDrawer brings the flag back in line.
    LaunchedEffect(drawerState) {
        snapshotFlow { drawerState.currentValue }.collect { value ->
            if (value == DrawerValue.Closed && drawerOpenInState) closeDrawer()
        }
    }

    // The drawer's Logout entry only raises this flag. The actual logout waits for the dialog at
    // the end.
    val askLogout = remember { mutableStateOf(false) }
    // The view model's error is shown until dismissed here; a new error shows again.
    val shownError = remember { mutableStateOf<String?>(null) }
    // Keyed on the error value, so the dialog reopens only when that value changes.
    LaunchedEffect(uiState.error) { shownError.value = uiState.error }

    ModalNavigationDrawer(
        drawerState = drawerState,
        drawerContent = {
            ModalDrawerSheet {
                // The drawer column scrolls, so all entries stay reachable on short screens.
                Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                    Column(modifier = Modifier.fillMaxWidth().background(DarkMaroon).padding(20.dp)) {
                        Text(text = uiState.userName, color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold)
                        Text(text = uiState.userMobile, color = GoldColor, fontSize = 13.sp)
                    }
                    DrawerEntry("My Profile", Icons.Default.Person, DrawerProfileAction(onCloseDrawer = onCloseDrawer, onProfile = onProfileClick))
                    DrawerEntry("Transaction History", Icons.AutoMirrored.Filled.List, DrawerHistoryAction(onCloseDrawer = onCloseDrawer, onHistory = onHistoryClick))
                    DrawerEntry("Deposit Funds", Icons.Default.AddCircle, DrawerDepositAction(onCloseDrawer = onCloseDrawer, onDeposit = onDepositClick))
                    // Unlike the other entries, Withdraw switches to tab 2 rather than calling a
                    // navigation callback.
                    DrawerEntry("Withdraw Funds", Icons.Default.AccountBox, DrawerWithdrawAction(onCloseDrawer = onCloseDrawer, onTabChanged = onTabChanged))
                    DrawerEntry("Game Rates", Icons.Default.Star, DrawerGameRateAction(onCloseDrawer = onCloseDrawer, onGameRate = onGameRateClick))
                    DrawerEntry("How to Play", Icons.Default.PlayArrow, DrawerHowToPlayAction(onCloseDrawer = onCloseDrawer, onHowToPlay = onHowToPlayClick))
                    DrawerEntry("Panel Chart", Icons.Default.DateRange, DrawerPanelChartAction(onCloseDrawer = onCloseDrawer, onPanelChart = onPanelChartClick))
                    DrawerEntry("Jodi Chart", Icons.Default.DateRange, DrawerJodiChartAction(onCloseDrawer = onCloseDrawer, onJodiChart = onJodiChartClick))
                    DrawerEntry("Share App", Icons.Default.Share, DrawerShareAction(onCloseDrawer = onCloseDrawer, onShare = onShareClick))
                    DrawerEntry("Rate Us", Icons.Default.ThumbUp, DrawerRateUsAction(onCloseDrawer = onCloseDrawer, onRateUs = onRateUsClick))
                    // Terms and Privacy use plain lambdas that do the same thing: close the
                    // drawer, then run the callback.
                    DrawerEntry("Terms & Conditions", Icons.Default.Info) { onCloseDrawer(); onTermsClick() }
                    DrawerEntry("Privacy Policy", Icons.Default.Lock) { onCloseDrawer(); onPrivacyClick() }
                    DrawerEntry("Logout", Icons.AutoMirrored.Filled.ExitToApp, DrawerLogoutAction(onCloseDrawer = onCloseDrawer, onLogout = { askLogout.value = true }))
                }
            }
        },
    ) {
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { HomeScreenTabTitle(currentTab = uiState.currentTab)() },
                    navigationIcon = {
                        if (uiState.currentTab == 0) {
                            // Tab 0 gets a menu button that toggles the drawer. Every other tab
                            // gets a back button that runs HomeScreenSelectHomeTab.
                            IconButton(onClick = onToggleDrawer, content = HomeScreenSlots.menuIcon)
                        } else {
                            IconButton(onClick = HomeScreenSelectHomeTab(onTabChanged = onTabChanged), content = HomeScreenSlots.backIcon)
                        }
                    },
                    actions = {
                        Text(
                            text = "₹ ${uiState.walletAmount}",
                            modifier = Modifier.clip(RoundedCornerShape(8.dp)).background(GoldColor).clickable(onClick = onAddFundsClick).padding(horizontal = 8.dp, vertical = 4.dp),
                            color = DarkMaroon,
                            fontWeight = FontWeight.Bold,
                        )
                        IconButton(onClick = onNotificationsClick) {
                            // The badge is drawn only for a positive unread count, so zero shows
                            // the bare bell.
                            BadgedBox(badge = { if (uiState.unreadCount > 0) Badge { Text(text = uiState.unreadCount.toString()) } }) {
                                Icon(Icons.Default.Notifications, contentDescription = "Notifications", tint = Color.White)
                            }
                        }
                        IconButton(onClick = onRefresh, content = HomeScreenSlots.refreshIcon)
                    },
                    colors = TopAppBarDefaults.topAppBarColors(containerColor = DarkMaroon),
                )
            },
            bottomBar = {
                NavigationBar(containerColor = Color.White) {
                    // Each item is marked selected by comparing its tab number with
                    // uiState.currentTab.
                    HomeTabItem("Home", Icons.Default.Home, uiState.currentTab == 0, HomeScreenSelectHomeTab(onTabChanged = onTabChanged))
                    HomeTabItem("History", Icons.AutoMirrored.Filled.List, uiState.currentTab == 1) { onTabChanged(1) }
                    HomeTabItem("Withdraw", Icons.Default.AccountBox, uiState.currentTab == 2) { onTabChanged(2) }
                }
            },
            containerColor = Color(0xFFF5F5F5),
        ) { padding ->
            Column(modifier = Modifier.fillMaxSize().padding(padding)) {
                // The progress bar sits above whichever tab is showing, so loading is visible on
                // every tab.
                if (uiState.isLoading) LinearProgressIndicator(modifier = Modifier.fillMaxWidth(), color = GoldColor)
                // Any tab value other than 1 or 2, including 0 and unexpected numbers, falls
                // through to the markets list.
                when (uiState.currentTab) {
                    1 -> TransactionHistoryContent(statements = uiState.statements, withdrawals = uiState.withdrawList)
                    2 -> WithdrawTab(uiState = uiState, onSubmitWithdraw = onSubmitWithdraw)
                    else -> MarketsTab(uiState = uiState, markets = markets, onFilterChange = onFilterChange, onPlayClick = onPlayClick)
                }
            }
        }
    }

    // The same dismiss action handles both the OK button and a tap outside the dialog.
    shownError.value?.let { message ->
        val dismiss = HomeScreenDismissError(showError = shownError)
        AlertDialog(
            onDismissRequest = dismiss,
            confirmButton = { TextButton(onClick = dismiss) { Text(text = "OK", color = DarkMaroon, fontWeight = FontWeight.Bold) } },
            icon = HomeScreenSlots.errorIcon,
            title = HomeScreenSlots.errorTitle,
            text = { Text(text = message, modifier = Modifier.fillMaxWidth(), textAlign = TextAlign.Center) },
        )
    }

    // Cancelling or dismissing only lowers the flag. Only the LOGOUT button calls onLogout.
    if (askLogout.value) {
        AlertDialog(
            onDismissRequest = { askLogout.value = false },
            confirmButton = {
                TextButton(onClick = { askLogout.value = false; onLogout() }) {
                    Text(text = "LOGOUT", color = DarkMaroon, fontWeight = FontWeight.Bold)
                }
            },
            dismissButton = { TextButton(onClick = { askLogout.value = false }, content = HomeScreenSlots.cancelText) },
            title = { Text(text = "Confirm Logout", fontWeight = FontWeight.Bold) },
            text = { Text(text = "Do you want to logout?") },
        )
    }
}

/**
 * Entries are never shown as selected. The icon has no content description because the label sits
 * next to it.
 */
@Composable
private fun DrawerEntry(label: String, icon: ImageVector, onClick: () -> Unit) {
    NavigationDrawerItem(
        label = { Text(text = label, color = TextDark) },
        selected = false,
        onClick = onClick,
        icon = { Icon(icon, contentDescription = null, tint = DarkMaroon) },
        modifier = Modifier.padding(horizontal = 12.dp),
    )
}

@Composable
private fun RowScope.HomeTabItem(label: String, icon: ImageVector, selected: Boolean, onClick: () -> Unit) {
    NavigationBarItem(
        selected = selected,
        onClick = onClick,
        icon = { Icon(icon, contentDescription = null) },
        label = { Text(text = label) },
    )
}

@Composable
private fun MarketsTab(
    uiState: DashboardUiState,
    markets: List<MarketData>,
    onFilterChange: (String) -> Unit,
    onPlayClick: (Int, Int) -> Unit,
) {
    // Remembered per onPlayClick, so market rows keep the same click object across recompositions.
    val onMarketClick = remember(onPlayClick) { PlayMarketAction(onPlayClick = onPlayClick) }
    val marketItem = HomeContentItem(items = markets, onMarketClick = onMarketClick)
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        // The banner row is added only when there are banners, so an empty list leaves no blank
        // gap.
        if (uiState.banners.isNotEmpty()) {
            item {
                Row(
                    modifier = Modifier.horizontalScroll(rememberScrollState()).padding(12.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    uiState.banners.forEach { banner ->
                        AsyncImage(
                            model = banner.image,
                            contentDescription = "Banner",
                            modifier = Modifier.width(300.dp).height(130.dp).clip(RoundedCornerShape(12.dp)),
                            contentScale = ContentScale.Crop,
                        )
                    }
                }
            }
        }
        item {
            Row(modifier = Modifier.fillMaxWidth().padding(12.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The callbacks send lowercase strings, while the highlight compares
                // uiState.marketFilter against the MarketFilter enum.
                FilterButton("All", uiState.marketFilter == MarketFilter.ALL) { onFilterChange("all") }
                FilterButton("Open", uiState.marketFilter == MarketFilter.OPEN) { onFilterChange("open") }
                FilterButton("Closed", uiState.marketFilter == MarketFilter.CLOSED) { onFilterChange("closed") }
            }
        }
        // Requiring !isLoading keeps "No markets" hidden while an empty list is still being
        // fetched.
        if (markets.isEmpty() && !uiState.isLoading) {
            item { Text(text = "No markets", modifier = Modifier.padding(16.dp), color = Color.Gray) }
        }
        // Keys fall back to the item's hashCode when a market has no id. Every row reports the
        // same null content type, so rows share one type for reuse.
        items(
            count = markets.size,
            key = HomeContentKey(key = { market -> (market as MarketData).id ?: market.hashCode() }, items = markets),
            contentType = HomeContentType(contentType = { null }, items = markets),
            itemContent = { index -> marketItem(this, index) },
        )
    }
}

@Composable
private fun FilterButton(label: String, selected: Boolean, onClick: () -> Unit) {
    // clip comes before background so the fill is rounded, and clickable comes before padding so
    // the whole pill responds to taps.
    Text(
        text = label,
        modifier = Modifier.clip(RoundedCornerShape(20.dp)).background(if (selected) DarkMaroon else Color.White)
            .clickable(onClick = onClick).padding(horizontal = 18.dp, vertical = 8.dp),
        color = if (selected) Color.White else DarkMaroon,
        fontWeight = FontWeight.Bold,
    )
}

@Composable
private fun WithdrawTab(
    uiState: DashboardUiState,
    onSubmitWithdraw: (String, (Boolean, String) -> Unit) -> Unit,
) {
    // The amount and the last result belong to this tab and reset when the tab leaves composition.
    val amount = remember { mutableStateOf("") }
    val result = remember { mutableStateOf<Pair<Boolean, String>?>(null) }
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        item {
            Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                Text(text = "Wallet Balance: ₹ ${uiState.walletAmount}", color = TextDark, fontWeight = FontWeight.Bold)
                // Non-digits are stripped character by character rather than rejected, so pasting
                // "1,000" gives "1000".
                OutlinedTextField(
                    value = amount.value,
                    onValueChange = { value -> amount.value = value.filter(Char::isDigit) },
                    modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
                    label = { Text(text = "Withdraw amount") },
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                )
                // A new action is built on each recomposition, and it reads the amount only when
                // clicked.
                Button(
                    onClick = WithdrawSubmitAction(amount = amount, result = result, onSubmitWithdraw = onSubmitWithdraw),
                    modifier = Modifier.fillMaxWidth(),
                    enabled = amount.value.isNotEmpty(),
                    colors = ButtonDefaults.buttonColors(containerColor = DarkMaroon),
                ) {
                    Text(text = "REQUEST WITHDRAW", fontWeight = FontWeight.Bold)
                }
                // Green marks an accepted request and red a rejected one, and the message stays
                // until the next result.
                result.value?.let { (ok, message) ->
                    Text(text = message, modifier = Modifier.padding(top = 8.dp), color = if (ok) Color(0xFF2E7D32) else Color(0xFFD32F2F))
                }
            }
        }
        // Called in the LazyColumn's list scope after the form item, so whatever it adds scrolls
        // together with the form.
        withdrawRows(withdrawals = uiState.withdrawList)
    }
}
