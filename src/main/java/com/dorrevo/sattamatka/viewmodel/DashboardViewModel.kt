/*
 * Keeps the dashboard screen's state in one StateFlow and fills it from DashboardRepository calls,
 * each run in its own coroutine on viewModelScope. Construction starts token collection, the first
 * dashboard fetch, the company, chart and rate loading, the notifications load and a ten-second
 * poll that refetches the dashboard quietly while tab 0 is shown. Each update reads
 * _uiState.value, copies it with changed fields and writes it back. Several loaders set the shared
 * isLoading flag, so whichever finishes last decides it. User actions (withdraw, bids, profile,
 * password) report through callbacks or message fields and then start reloads.
 */
package com.dorrevo.sattamatka.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrevo.sattamatka.data.api.models.BidItem
import com.dorrevo.sattamatka.data.api.models.MarketData
import com.dorrevo.sattamatka.data.repository.DashboardRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class DashboardViewModel(
    private val repository: DashboardRepository
) : ViewModel() {

    /**
     * Only this class writes the mutable flow; uiState hands the UI a read-only view of the same
     * state.
     */
    private val _uiState = MutableStateFlow(DashboardUiState())
    val uiState: StateFlow<DashboardUiState> = _uiState

    /**
     * Each call below launches its own coroutine, so this order only fixes when they start, not
     * when their results land.
     */
    init {
        loadToken()
        loadDashboard()
        loadCompanyAndCharts()
        loadNotifications()
        startPolling()
    }

    private fun loadToken() {
        viewModelScope.launch {
            // The collection stays active as long as the token flow does and is cancelled with
            // viewModelScope; every emitted token replaces userToken.
            repository.token.collect { token ->
                _uiState.value = _uiState.value.copy(userToken = token)
            }
        }
    }

    private fun startPolling() {
        viewModelScope.launch {
            // The loop ends only when viewModelScope is cancelled, which interrupts the delay.
            while (true) {
                delay(10000)
                // The tab is checked at each tick, so a switch to tab 1 four seconds in makes the
                // next tick skip the fetch.
                if (_uiState.value.currentTab == 0) {
                    // A failed poll leaves the previous data and error as they were, with no
                    // spinner shown.
                    loadDashboard(showLoader = false, showError = false)
                }
            }
        }
    }

    /**
     * With showLoader false, the old error is also left in place until the result arrives.
     */
    fun loadDashboard(showLoader: Boolean = true, showError: Boolean = true) {
        viewModelScope.launch {
            if (showLoader) {
                _uiState.value = _uiState.value.copy(isLoading = true, error = null)
            }

            val result = repository.getDashboard()
            result.onSuccess { dashboard ->
                val user = dashboard.user
                // Missing fields fall back to defaults: a null user gives name "" and wallet,
                // winning and bonus "0", and a null market or banner list becomes empty.
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    userName = user?.name ?: "",
                    userMobile = user?.mobileNo ?: "",
                    walletAmount = user?.walletAmount ?: "0",
                    winningAmount = user?.winningAmount ?: "0",
                    bonusAmount = user?.bonusAmount ?: "0",
                    userUpiId = user?.userDetail?.upiId,
                    markets = dashboard.market ?: emptyList(),
                    banners = dashboard.banner ?: emptyList(),
                    error = null
                )
            }

            result.onFailure { err ->
                _uiState.value = if (showError) {
                    _uiState.value.copy(
                        isLoading = false,
                        error = err.message ?: "Failed to load dashboard"
                    )
                } else {
                    // isLoading is cleared even when the error is hidden, so a spinner from
                    // another caller does not hang.
                    _uiState.value.copy(isLoading = false)
                }
            }
        }
    }

    // Fetch company details and chart URLs
    private fun loadCompanyAndCharts() {
        // The three requests run one after another in this coroutine. Their results are nullable,
        // and state is written once, after all three return.
        viewModelScope.launch {
            val companyResult = repository.getCompany()
            val chartsResult = repository.getChartLinks()
            val ratesResult = repository.getGameRates()

            _uiState.value = _uiState.value.copy(
                companyName    = companyResult?.company?.name ?: "",
                companyRates   = companyResult?.company?.rates,
                companyHowToPlay = companyResult?.company?.howToPlay,
                panelChartUrl  = chartsResult?.panelChartUrl,
                jodiChartUrl   = chartsResult?.jodiChartUrl,
                whatsappUrl    = companyResult?.whatsappHelp?.whatsappUrl,
                whatsappNumber = companyResult?.whatsappHelp?.displayNumber,
                telegramUrl    = companyResult?.telegramHelp?.telegramUrl,
                companyUpiId   = companyResult?.company?.upiId ?: _uiState.value.companyUpiId,
                companyQrImageUrl = companyResult?.company?.qaImage?.let {
                    // A relative image path gets the fixed base prefixed, so "qr/a.png" becomes
                    // that base plus "/qr/a.png". Any value starting with "http", https included,
                    // is used unchanged.
                    if (!it.startsWith("http")) "https://company.example/$it" else it
                },
                openGameRates  = ratesResult?.open  ?: emptyList(),
                closeGameRates = ratesResult?.close ?: emptyList()
            )
        }
    }

    fun toggleDrawer() {
        _uiState.value = _uiState.value.copy(isDrawerOpen = !_uiState.value.isDrawerOpen)
    }

    fun closeDrawer() {
        _uiState.value = _uiState.value.copy(isDrawerOpen = false)
    }

    fun setMarketFilter(filter: MarketFilter) {
        _uiState.value = _uiState.value.copy(marketFilter = filter)
    }

    /**
     * Tabs other than 0, 1 and 2 only record the tab and load nothing.
     */
    fun setCurrentTab(tab: Int) {
        _uiState.value = _uiState.value.copy(currentTab = tab)
        // Returning to tab 0 reloads with the spinner, unlike the silent poll.
        if (tab == 0) loadDashboard()
        if (tab == 1) { loadStatements(); loadWithdrawList() }
        if (tab == 2) loadWithdrawList()
    }

    /**
     * The statements are written before the withdrawals are fetched, and a failure in either gives
     * an empty list rather than an error.
     */
    fun loadHistoryData() {
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isLoading = true)
            val statements = repository.getAccountStatement()
            _uiState.value = _uiState.value.copy(statements = statements.getOrElse { emptyList() })
            val withdrawals = repository.getWithdrawList()
            _uiState.value = _uiState.value.copy(
                isLoading = false,
                withdrawList = withdrawals.getOrElse { emptyList() }
            )
        }
    }

    private fun loadStatements() {
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isLoading = true)
            val result = repository.getAccountStatement()
            // A failure clears the old statements instead of keeping them.
            result.onSuccess { _uiState.value = _uiState.value.copy(isLoading = false, statements = it) }
            result.onFailure { _uiState.value = _uiState.value.copy(isLoading = false, statements = emptyList()) }
        }
    }

    /**
     * It leaves isLoading alone, so it can run beside loadStatements without a second spinner
     * toggle.
     */
    private fun loadWithdrawList() {
        viewModelScope.launch {
            val result = repository.getWithdrawList()
            result.onSuccess { _uiState.value = _uiState.value.copy(withdrawList = it) }
            result.onFailure { _uiState.value = _uiState.value.copy(withdrawList = emptyList()) }
        }
    }

    fun submitWithdraw(amount: String, onResult: (Boolean, String) -> Unit) {
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isLoading = true)
            val result = repository.submitWithdraw(amount)
            result.onSuccess { message ->
                _uiState.value = _uiState.value.copy(isLoading = false)
                // loadDashboard and loadWithdrawList launch their own coroutines, so onResult fires
                // without waiting for the refreshed balance and list.
                loadDashboard()
                loadWithdrawList()
                onResult(true, message)
            }
            result.onFailure { err ->
                _uiState.value = _uiState.value.copy(isLoading = false)
                onResult(false, err.message ?: "Withdraw failed")
            }
        }
    }

    fun updateProfile(name: String?, upiId: String?) {
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isLoading = true)
            // The second argument is always null here; only name and upiId are sent.
            val result = repository.updateProfile(name, null, upiId)
            result.onSuccess { message ->
                loadDashboard()
                // loadDashboard runs in its own coroutine and may set isLoading itself, so the
                // false written here can be overtaken.
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    profileSuccess = message,
                    profileError = null
                )
            }
            result.onFailure { err ->
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    profileError = err.message ?: "Update failed",
                    profileSuccess = null
                )
            }
        }
    }

    fun changePassword(newPassword: String) {
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isLoading = true)
            val result = repository.changePassword(newPassword)
            result.onSuccess { message ->
                _uiState.value = _uiState.value.copy(isLoading = false, profileSuccess = message, profileError = null)
            }
            result.onFailure { err ->
                _uiState.value = _uiState.value.copy(isLoading = false, profileError = err.message ?: "Failed to change password", profileSuccess = null)
            }
        }
    }

    fun loadNotifications() {
        viewModelScope.launch {
            val result = repository.getNotifications()
            // The success value is destructured into the list and the unread count.
            result.onSuccess { (list, unread) ->
                _uiState.value = _uiState.value.copy(
                    notifications = list,
                    unreadCount   = unread
                )
            }
            // On failure the previous notifications and count remain.
            result.onFailure { /* ignored */ }
        }
    }

    fun markNotificationRead(id: Int) {
        viewModelScope.launch {
            // The result of marking is not checked; the reload runs either way.
            repository.markNotificationRead(id)
            loadNotifications()
        }
    }

    fun markAllNotificationsRead() {
        viewModelScope.launch {
            repository.markAllNotificationsRead()
            loadNotifications()
        }
    }

    /** There is no server route for this: it empties the list shown until the next load. */
    fun clearNotificationHistory() {
        // unreadCount is left unchanged.
        _uiState.value = _uiState.value.copy(notifications = emptyList())
    }

    fun clearProfileMessages() {
        _uiState.value = _uiState.value.copy(profileError = null, profileSuccess = null)
    }

    fun clearMessages() {
        // The profile messages are not touched here; clearProfileMessages handles those.
        _uiState.value = _uiState.value.copy(success = null, error = null)
    }

    fun submitBid(
        gameId: Int,
        marketId: Int,
        date: String,
        totalAmount: String,
        bids: List<BidItem>,
        onResult: (Boolean, String) -> Unit
    ) {
        viewModelScope.launch {
            // Old success and error messages are cleared first, so the UI shows only this bid's
            // outcome.
            _uiState.value = _uiState.value.copy(isLoading = true, error = null, success = null)
            val result = repository.submitBid(gameId, marketId, date, totalAmount, bids)
            result.onSuccess { message ->
                loadDashboard()
                // loadDashboard has already been launched, so its loader and this isLoading =
                // false can land in either order.
                _uiState.value = _uiState.value.copy(isLoading = false, success = message)
                onResult(true, message)
            }
            result.onFailure { error ->
                _uiState.value = _uiState.value.copy(isLoading = false, error = error.message ?: "Bid failed")
                onResult(false, error.message ?: "Bid failed")
            }
        }
    }

    fun submitAllBids(
        marketId: Int,
        date: String,
        bidsByGame: List<Triple<Int, String, List<BidItem>>>,
        onResult: (Boolean, String) -> Unit
    ) {
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isLoading = true, error = null, success = null)
            var lastMessage = ""
            var failed = false
            // Each Triple holds gameId, totalAmount and bids, and the games are sent one at a time
            // in list order.
            for ((gameId, totalAmount, bids) in bidsByGame) {
                val result = repository.submitBid(gameId, marketId, date, totalAmount, bids)
                result.onSuccess { lastMessage = it }
                // The first failure ends the coroutine. With three games and the second failing,
                // the first stays submitted, the third is never sent, and onResult gets false
                // once.
                result.onFailure { failed = true; _uiState.value = _uiState.value.copy(isLoading = false, error = it.message ?: "Submission failed"); onResult(false, it.message ?: "Submission failed"); return@launch }
            }
            if (!failed) {
                loadDashboard()
                loadStatements()
                // Only the last game's message is reported. An empty bidsByGame reports success
                // with an empty message.
                _uiState.value = _uiState.value.copy(isLoading = false, success = lastMessage)
                onResult(true, lastMessage)
            }
        }
    }

    fun getFilteredMarkets(): List<MarketData> {
        // The result is computed from the state at call time and does not update when the filter
        // or the markets change later.
        return when (_uiState.value.marketFilter) {
            MarketFilter.ALL    -> _uiState.value.markets
            MarketFilter.OPEN   -> _uiState.value.markets.filter { it.isOpen }
            MarketFilter.CLOSED -> _uiState.value.markets.filter { !it.isOpen }
        }
    }
}
