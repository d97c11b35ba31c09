package com.dorrevo.sattamatka.viewmodel

import com.dorrevo.sattamatka.data.api.models.AccountStatementItem
import com.dorrevo.sattamatka.data.api.models.BannerData
import com.dorrevo.sattamatka.data.api.models.GameRateItem
import com.dorrevo.sattamatka.data.api.models.MarketData
import com.dorrevo.sattamatka.data.api.models.NotificationItem
import com.dorrevo.sattamatka.data.api.models.WithdrawItem

/**
 * DashboardUiState.kt — Top-level state holder for the Dashboard session.
 */
data class DashboardUiState(
    // ── Global status ──
    val isLoading: Boolean = true,
    val error: String? = null,
    val success: String? = null,

    // ── User identity ──
    val userName: String = "",
    val userMobile: String = "",

    // ── Wallet ──
    val walletAmount: String = "0",
    val winningAmount: String = "0",
    val bonusAmount: String = "0",

    // ── Markets ──
    val markets: List<MarketData> = emptyList(),
    /** Selected market filter */
    val marketFilter: MarketFilter = MarketFilter.ALL,

    // ── Banner carousel items ──
    val banners: List<BannerData> = emptyList(),

    // ── Tab-specific data ──
    val statements: List<AccountStatementItem> = emptyList(),
    val withdrawList: List<WithdrawItem> = emptyList(),
    /** Selected bottom-nav index */
    val currentTab: Int = 0,
    val notifications: List<NotificationItem> = emptyList(),
    val unreadCount: Int = 0,
    val profileSuccess: String? = null,
    val profileError: String? = null,
    val isDrawerOpen: Boolean = false,
    val openGameRates: List<GameRateItem> = emptyList(),
    val closeGameRates: List<GameRateItem> = emptyList(),

    val userUpiId: String? = null,

    // ── Company data ──
    val companyName: String = "",
    val companyRates: String? = null,
    val companyHowToPlay: String? = null,
    val panelChartUrl: String? = null,
    val jodiChartUrl: String? = null,

    // ── Company Support data ──
    val whatsappUrl: String? = null,
    val whatsappNumber: String? = null,
    val telegramUrl: String? = null,

    val companyUpiId:     String? = null,
    val companyQrImageUrl: String? = null,
    val userToken: String? = null,

)
