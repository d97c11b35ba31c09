/*
 * Drives a market's betting flow from choosing a game to submitting bids. PlayScreen keeps the
 * session tab, the chosen game and a shared bid list, and switches between four views: the game
 * menu, a bid page with typed entry and number cards, a digit-group grid for SP and DP games, and
 * a separate sangam screen. Every view builds BidEntry lists and hands them to one submit lambda.
 * That lambda totals the amounts and forwards them, with the market and today's date, to
 * onSubmitAllBids. Error and success strings come from the caller and show as dialogs that are
 * dismissed through onClearMessages.
 */
package com.dorrevo.sattamatka.ui.screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Casino
import androidx.compose.material.icons.filled.GridView
import androidx.compose.material.icons.filled.Link
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dorrevo.sattamatka.data.api.models.GameRateItem
import com.dorrevo.sattamatka.data.api.models.MarketData
import com.dorrevo.sattamatka.ui.theme.DarkMaroon
import com.dorrevo.sattamatka.ui.theme.GoldColor
import com.dorrevo.sattamatka.ui.theme.TextDark
import com.dorrevo.sattamatka.ui.theme.TextGrey
import com.dorrevo.sattamatka.util.GameValidator
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The digits "0" to "9" serve both as the numbers of one-digit games and as the labels of the
 * group selector rows.
 */
private val Digits = (0..9).map { it.toString() }

/** SP and DP games take points on a digit group's pattis through the digit-group grid. */
private fun isGroupGame(gameName: String) =
    gameName.lowercase().split(" ").any { it == "sp" || it == "dp" }

/**
 * Unlike isGroupGame, which needs sp or dp as a space-separated word, this test matches sangam in
 * any case anywhere in the name.
 */
private fun isSangam(gameName: String) = gameName.contains("sangam", ignoreCase = true)

/**
 * A market's games for the Open or Close session, a game's bid page, the added bids and their
 * submit. onSubmitAllBids gets the market name, market id, date (dd-MM-yyyy), total and bids.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PlayScreen(
    market: MarketData?,
    walletAmount: String,
    openGameRates: List<GameRateItem>,
    closeGameRates: List<GameRateItem>,
    onSubmitAllBids: (String, Int, String, String, List<BidEntry>) -> Unit,
    onBack: () -> Unit,
    isLoading: Boolean,
    error: String?,
    success: String?,
    onClearMessages: () -> Unit,
    initialTab: Int
) {
    // initialTab is read only on first composition, and remember ignores later changes to it. Tab
    // 1 means the close session and any other value means open.
    var sessionTab by remember { mutableIntStateOf(initialTab) }
    // A null game means the menu is showing; a GameInfo means the page for that game is open.
    var game by remember { mutableStateOf<GameInfo?>(null) }
    // The bid list is held here rather than in BidPage. Bids added in one game therefore survive
    // going back to the menu and opening another game, and a single submit can carry bids from
    // several games.
    val bids = remember { mutableStateListOf<BidEntry>() }
    val sessionType = if (sessionTab == 1) "close" else "open"
    val marketName = market?.name ?: ""
    // The date is formatted once and remembered, so it stays the date on which the screen first
    // appeared.
    val today = remember { SimpleDateFormat("dd-MM-yyyy", Locale.US).format(Date()) }
    // The total sums the amounts that parse as Int and counts any others as 0; amounts "10", "20"
    // and "abc" give "30". A null market sends an empty name and id 0.
    val submit: (List<BidEntry>) -> Unit = { list ->
        val total = list.sumOf { it.amount.toIntOrNull() ?: 0 }.toString()
        onSubmitAllBids(marketName, market?.id ?: 0, today, total, list)
    }
    // A successful submit empties the bid list.
    LaunchedEffect(success) { if (success != null) bids.clear() }
    // While a game is open, including a sangam game, system back closes it; otherwise back is left
    // to other handlers.
    BackHandler(enabled = game != null) { game = null }

    // The game is copied to a local val because a delegated state property cannot be smart-cast
    // after the null check.
    val current = game
    // Sangam games replace the whole scaffold with their own screen. That screen does not use the
    // shared bids list but still submits through submit.
    if (current != null && isSangam(current.name)) {
        SangamBidScreen(
            marketName = marketName,
            walletAmount = walletAmount,
            sessionType = sessionType,
            gameName = current.name,
            successMessage = success,
            onSubmit = submit,
            isLoading = isLoading,
            onBack = { game = null }
        )
    } else {
        // The top bar shows the market name and wallet amount on every non-sangam view.
        Scaffold(
            topBar = {
                TopAppBar(
                    title = {
                        Column {
                            Text(marketName, color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                            // The game name appears as a subtitle only while a game is open.
                            current?.let { Text(it.name, color = Color.White, fontSize = 11.sp) }
                        }
                    },
                    navigationIcon = {
                        IconButton(onClick = { if (current != null) game = null else onBack() }) {
                            // The arrow behaves like BackHandler: with a game open it returns to
                            // the menu, and only from the menu does it call onBack.
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back", tint = Color.White)
                        }
                    },
                    actions = {
                        Text("₹$walletAmount", color = GoldColor, fontWeight = FontWeight.Bold, modifier = Modifier.padding(end = 16.dp))
                    },
                    colors = TopAppBarDefaults.topAppBarColors(containerColor = DarkMaroon)
                )
            }
        ) { padding ->
            Column(modifier = Modifier.fillMaxSize().padding(padding)) {
                // The session tabs appear only on the menu, so sessionType cannot change while a
                // bid page is open.
                if (current == null) {
                    TabRow(selectedTabIndex = sessionTab) {
                        listOf("Open", "Close").forEachIndexed { index, label ->
                            Tab(selected = sessionTab == index, onClick = { sessionTab = index }, text = { Text(label) })
                        }
                    }
                    // Selecting a menu item opens it with its name and rate; which rate list is
                    // shown follows the selected tab.
                    GameMenu(
                        rates = if (sessionTab == 1) closeGameRates else openGameRates,
                        onSelect = { game = GameInfo(it.name, it.rate) }
                    )
                } else key(current.name) {
                    // The key(current.name) wrapper discards the page's remembered state when a
                    // different game opens. Typed numbers, amounts and the chosen group therefore
                    // do not carry over from one game to the next.
                    if (isGroupGame(current.name)) {
                        // SP and DP games use their own points map instead of the shared bids
                        // list.
                        GroupBidPage(
                            gameName = current.name,
                            sessionType = sessionType,
                            marketName = marketName,
                            today = today,
                            success = success,
                            onSubmit = submit
                        )
                    } else {
                        // The header receives the session with its first letter capitalized, so
                        // "open" becomes "Open", along with the remembered date.
                        BidPage(
                            gameName = current.name,
                            sessionType = sessionType,
                            bids = bids,
                            isLoading = isLoading,
                            header = { SangamHeaderCard(marketName, current.name, sessionType.replaceFirstChar { it.uppercase() }, today) },
                            onSubmit = submit
                        )
                    }
                }
            }
        }
    }

    // The error dialog stays up until the caller sets error to null; both the OK button and a
    // dismissal call onClearMessages.
    error?.let {
        AlertDialog(
            onDismissRequest = onClearMessages,
            confirmButton = {
                Button(onClick = onClearMessages, colors = ButtonDefaults.buttonColors(containerColor = DarkMaroon)) {
                    PlayErrorOkText()
                }
            },
            title = { PlayErrorTitle() },
            text = { Text(it) }
        )
    }
    // The error and success dialogs are independent, so if both strings are non-null, both dialogs
    // are composed.
    success?.let {
        AlertDialog(
            onDismissRequest = onClearMessages,
            confirmButton = {
                Button(onClick = onClearMessages, colors = ButtonDefaults.buttonColors(containerColor = DarkMaroon)) {
                    PlaySuccessOkText()
                }
            },
            title = { Text("Success", modifier = Modifier.fillMaxWidth(), fontWeight = FontWeight.Bold) },
            text = { Text(it) }
        )
    }
}

/** The session's games, grouped into digits, pattis and sangams. */
@Composable
private fun GameMenu(rates: List<GameRateItem>, onSelect: (GameMenuItem) -> Unit) {
    // Rates with no name are dropped, and a missing rate becomes 0.
    val items = rates.mapNotNull { rate -> rate.name?.let { GameMenuItem(it, Icons.Default.Casino, rate.rate ?: 0) } }
    // Any sangam name goes to Sangam regardless of its number length. Other games are split by
    // GameValidator.numberLength: below 3 goes to Digits and exactly 3 to Pattis, so a non-sangam
    // game with a length above 3 appears in no category. Empty categories are removed.
    val categories = listOf(
        GameCategory("Digits", items.filter { !isSangam(it.name) && GameValidator.numberLength(it.name) < 3 }),
        GameCategory("Pattis", items.filter { !isSangam(it.name) && GameValidator.numberLength(it.name) == 3 }
            .map { it.copy(icon = Icons.Default.GridView) }),
        GameCategory("Sangam", items.filter { isSangam(it.name) }.map { it.copy(icon = Icons.Default.Link) })
    ).filter { it.items.isNotEmpty() }
    LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The "No games available" message shows when all three categories are empty, including
        // when no rates have names.
        if (categories.isEmpty()) item { Text("No games available", color = TextGrey) }
        categories.forEach { category ->
            item { Text(category.title, color = DarkMaroon, fontWeight = FontWeight.Bold) }
            category.items.forEach { game ->
                item {
                    // Tapping anywhere on the card selects that game.
                    Card(
                        modifier = Modifier.fillMaxWidth().clickable { onSelect(game) },
                        shape = RoundedCornerShape(12.dp),
                        colors = CardDefaults.cardColors(containerColor = Color.White)
                    ) {
                        Row(modifier = Modifier.padding(14.dp), verticalAlignment = Alignment.CenterVertically) {
                            Icon(game.icon, null, tint = DarkMaroon)
                            Spacer(Modifier.width(12.dp))
                            Text(game.name, color = TextDark, fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
                            // The rate shown comes from the rate item and is 0 when none was sent.
                            Text("${game.multiplier} : ${game.rate}", color = TextGrey, fontSize = 12.sp)
                        }
                    }
                }
            }
        }
    }
}

/** Typed entry, the FLAT list or PATTI table of number cards, the added bids and SUBMIT. */
@Composable
private fun BidPage(
    gameName: String,
    sessionType: String,
    bids: SnapshotStateList<BidEntry>,
    isLoading: Boolean,
    header: @Composable () -> Unit,
    onSubmit: (List<BidEntry>) -> Unit
) {
    // numberLength decides which numbers are listed and whether the group row is shown.
    val numberLength = GameValidator.numberLength(gameName)
    // Amounts are keyed by number string. The "__text__" entry holds the typed-entry amount, kept
    // apart from the numbered cards.
    val numberAmounts = remember { mutableStateMapOf<String, String>() }
    val textNumber = remember { mutableStateOf("") }
    val validationError = remember { mutableStateOf<String?>(null) }
    // The group is held as a digit string and parsed with toInt wherever it is used.
    val selectedGroup = remember { mutableStateOf("0") }
    // This lambda is remembered without keys, so it captures sessionType and gameName once. That
    // holds because the tabs are hidden while a page is open, and key(current.name) rebuilds the
    // page for a different game.
    val onAddBid: (String, String) -> Unit = remember { { number, amount -> bids.add(BidEntry(sessionType, gameName, number, amount)) } }
    // Length 1 lists "0" to "9" and length 2 lists "00" to "99". Any other length lists the pattis
    // of the selected group.
    val numbers = when (numberLength) {
        1 -> Digits
        2 -> (0..99).map { it.toString().padStart(2, '0') }
        else -> GameValidator.pattisOfGroup(gameName, selectedGroup.value.toInt())
    }
    // Numbers are shown two per row, so 100 two-digit numbers make 50 rows, and an odd count
    // leaves one number alone in the last row.
    val rows = numbers.chunked(2)
    val onRemoveBid: (BidEntry) -> Unit = remember { { bids.remove(it) } }
    LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        item { header() }
        // BidCardItemContent returns a content lambda, which is called at once with this item's
        // scope.
        item {
            BidCardItemContent(
                numberLimit = numberLength,
                textAmount = numberAmounts["__text__"] ?: "",
                gameName = gameName,
                onAddBid = onAddBid,
                textNumber = textNumber,
                validationError = validationError,
                numberAmounts = numberAmounts
            )(this)
        }
        // The validation message takes its own list item only while it is non-null.
        validationError.value?.let { item { Text(it, color = Color.Red, fontSize = 14.sp) } }
        // The group selector appears only for three-digit games and drives which pattis are
        // listed.
        if (numberLength == 3) item { DigitRow(Digits, selectedGroup) }
        item {
            // A chip writes its value as text into the amount of every number currently shown.
            // With chip 10, each listed number gets "10" and replaces any earlier amount, while
            // numbers of other groups keep theirs.
            BidAmountChips(
                visibleNumbers = numbers,
                numberAmounts = numberAmounts,
                onClickChip = { shown, amounts, chip -> shown.forEach { amounts[it] = chip.toString() } }
            )
        }
        // Patti rows take their keys from a factory that is given the selected group, while flat
        // lists use a single fixed factory.
        items(count = rows.size, key = if (numberLength == 3) BidRowKeyFactory(selectedGroup) else FlatRowKeyFactory) { idx ->
            BidRowsItems(rows, numberAmounts, gameName, onAddBid, validationError, idx)
        }
        item {
            // The displayed total uses the same rule as submit, so unparsable amounts count as 0.
            val total = bids.sumOf { it.amount.toIntOrNull() ?: 0 }
            Text("Bids: ${bids.size}   Total: ₹$total", color = TextDark, fontWeight = FontWeight.Bold)
        }
        // Rows of added bids are built from the shared list, so they include bids from every game
        // and session added so far.
        items(count = bids.size) { idx -> BidItemContent(bids, onRemoveBid)(this, idx) }
        // The button is disabled when there are no bids or a submit is loading. toList passes a
        // copy, so later edits to bids do not change what was sent.
        item { SubmitButton(enabled = bids.isNotEmpty() && !isLoading, onClick = { onSubmit(bids.toList()) }) }
    }
}

/** The digit-group grid of the SP and DP games: points on the chosen group's pattis, one submit. */
@Composable
private fun ColumnScope.GroupBidPage(
    gameName: String,
    sessionType: String,
    marketName: String,
    today: String,
    success: String?,
    onSubmit: (List<BidEntry>) -> Unit
) {
    // The selected digit group is kept as a string and parsed with toInt when the group's pattis
    // are looked up.
    val selectedDigit = remember { mutableStateOf("0") }
    // Points are kept per patti for this page only, separate from the shared bids list.
    val points = remember { mutableStateMapOf<String, String>() }
    // Points are cleared whenever a new success message arrives, in step with the shared bids
    // clearing in PlayScreen.
    LaunchedEffect(success) { if (success != null) points.clear() }
    // A name containing "sp" as a word reads "Single Pattis", and every other name, such as one
    // with "dp", reads "Double Pattis".
    val noun = if (gameName.lowercase().split(" ").contains("sp")) "Single Pattis" else "Double Pattis"
    // weight(1f) lets the grid take the remaining height, leaving room for the submit button below
    // it.
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = Modifier.weight(1f),
        contentPadding = PaddingValues(12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        content = DigitGroupGridContent(
            currentNumbers = GameValidator.pattisOfGroup(gameName, selectedDigit.value.toInt()),
            marketName = marketName,
            gameName = gameName,
            sessionLabel = sessionType.replaceFirstChar { it.uppercase() },
            today = today,
            digits = Digits,
            selectedDigit = selectedDigit,
            groupNoun = "$noun of ${selectedDigit.value}",
            points = points
        )
    )
    Column(modifier = Modifier.padding(12.dp)) {
        // Unlike BidPage's button, this one is always enabled, even while loading or when no
        // points have been entered.
        SubmitButton(enabled = true, onClick = SubmitBidsAction(points, onSubmit, sessionType, gameName))
    }
}

@Composable
private fun SubmitButton(enabled: Boolean, onClick: () -> Unit) {
    // The same full-width 48dp button serves both BidPage and GroupBidPage.
    Button(
        onClick = onClick,
        enabled = enabled,
        modifier = Modifier.fillMaxWidth().height(48.dp),
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.buttonColors(containerColor = DarkMaroon)
    ) {
        Text("SUBMIT", color = Color.White, fontWeight = FontWeight.Bold, fontSize = 16.sp)
    }
}
