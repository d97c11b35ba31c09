/*
 * Shows the account statement entries and the withdraw requests in one lazy list. Each section has
 * a title and a line shown when it is empty. Entries in both sections are drawn by one shared row
 * layout. The statement mapping chooses a sign and colour from the entry type, and the withdraw
 * mapping shows the request status. Missing text fields show as empty, and missing amounts show as
 * "0". Because the withdraw section is an extension on LazyListScope, another lazy list can add
 * it.
 */
package com.dorrevo.sattamatka.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dorrevo.sattamatka.data.api.models.AccountStatementItem
import com.dorrevo.sattamatka.data.api.models.WithdrawItem
import com.dorrevo.sattamatka.ui.theme.DarkMaroon
import com.dorrevo.sattamatka.ui.theme.TextDark
import com.dorrevo.sattamatka.ui.theme.TextGrey

// The account statement and the withdraw requests, as Home's tab 1 and the History screen show them.
@Composable
internal fun TransactionHistoryContent(
    statements: List<AccountStatementItem>,
    withdrawals: List<WithdrawItem>,
    modifier: Modifier = Modifier,
) {
    // The statement comes first and the withdraw section follows in the same list, so both scroll
    // together.
    LazyColumn(modifier = modifier.fillMaxSize().background(Color(0xFFF5F5F5))) {
        item { SectionTitle(title = "Account Statement") }
        // The empty line is added only for an empty list, since items over an empty list adds
        // nothing.
        if (statements.isEmpty()) item { EmptyText(text = "No transactions yet") }
        items(statements) { entry -> StatementRow(entry = entry) }
        withdrawRows(withdrawals = withdrawals)
    }
}

// The withdraw requests section; the withdraw tab adds it below its form.
internal fun LazyListScope.withdrawRows(withdrawals: List<WithdrawItem>) {
    item { SectionTitle(title = "Withdraw Requests") }
    if (withdrawals.isEmpty()) item { EmptyText(text = "No withdraw requests") }
    items(withdrawals) { request -> WithdrawRow(request = request) }
}

@Composable
private fun SectionTitle(title: String) {
    Text(text = title, modifier = Modifier.padding(start = 16.dp, top = 16.dp, bottom = 4.dp), color = DarkMaroon, fontSize = 15.sp, fontWeight = FontWeight.Bold)
}

@Composable
private fun EmptyText(text: String) {
    Text(text = text, modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp), color = TextGrey, fontSize = 13.sp)
}

/**
 * The left column takes the spare width, so a long title wraps while the value column keeps its
 * size. The outer padding spaces the white cards apart, and the inner 12dp pads their content.
 */
@Composable
private fun HistoryRow(title: String, subtitle: String, value: String, valueColor: Color, detail: String) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp)
            .background(Color.White, RoundedCornerShape(10.dp)).padding(12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(text = title, color = TextDark, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
            Text(text = subtitle, color = TextGrey, fontSize = 11.sp)
        }
        Column(horizontalAlignment = Alignment.End) {
            Text(text = value, color = valueColor, fontSize = 15.sp, fontWeight = FontWeight.Bold)
            Text(text = detail, color = TextGrey, fontSize = 11.sp)
        }
    }
}

@Composable
private fun StatementRow(entry: AccountStatementItem) {
    // The type is compared ignoring case, and any other value shows as a debit. For example,
    // "CREDIT" with amount 500 shows "+ ₹500" in green, and "debit" shows "- ₹500" in red.
    val credit = entry.type.equals("credit", ignoreCase = true)
    HistoryRow(
        title = entry.particular ?: "",
        subtitle = entry.createdAt ?: "",
        value = "${if (credit) "+" else "-"} ₹${entry.amount ?: "0"}",
        valueColor = if (credit) Color(0xFF2E7D32) else Color(0xFFD32F2F),
        detail = "Balance ₹${entry.balance ?: "0"}",
    )
}

@Composable
private fun WithdrawRow(request: WithdrawItem) {
    // A null status shows as "Pending", and "approved" becomes "Approved". The amount and payment
    // method fall back to "0" and empty text.
    HistoryRow(
        title = "Withdraw ₹${request.amount ?: "0"}",
        subtitle = request.createdAt ?: "",
        value = (request.status ?: "pending").replaceFirstChar { it.uppercase() },
        valueColor = DarkMaroon,
        detail = request.paymentMethod ?: "",
    )
}
