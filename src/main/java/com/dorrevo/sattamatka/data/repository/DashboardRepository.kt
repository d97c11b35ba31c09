/*
 * Wraps each dashboard, wallet, notification, bid and help call of ApiService in a suspend method
 * that turns the HTTP response into a Result, a nullable value or a default, with exceptions
 * caught and returned instead of thrown. The only shared state is UserPreferences. getDashboard
 * writes the cached user fields into it, updateProfile reads the stored mobile from it, and token
 * exposes its token flow. Several methods accept a loosely typed status field and read error text
 * from whichever key the server filled. No call order is required.
 */
package com.dorrevo.sattamatka.data.repository

import com.dorrevo.sattamatka.data.api.ApiService
import com.dorrevo.sattamatka.data.api.models.AccountStatementItem
import com.dorrevo.sattamatka.data.api.models.BidItem
import com.dorrevo.sattamatka.data.api.models.BidRequest
import com.dorrevo.sattamatka.data.api.models.ChangePasswordRequest
import com.dorrevo.sattamatka.data.api.models.ChartLinksData
import com.dorrevo.sattamatka.data.api.models.CompanyFullData
import com.dorrevo.sattamatka.data.api.models.DashboardData
import com.dorrevo.sattamatka.data.api.models.GameRatesData
import com.dorrevo.sattamatka.data.api.models.MarketData
import com.dorrevo.sattamatka.data.api.models.NotificationItem
import com.dorrevo.sattamatka.data.api.models.UpdateProfileRequest
import com.dorrevo.sattamatka.data.api.models.UserProfileData
import com.dorrevo.sattamatka.data.api.models.WithdrawItem
import com.dorrevo.sattamatka.data.api.models.WithdrawRequest
import com.dorrevo.sattamatka.data.preferences.UserPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * Stateless apart from the two injected collaborators, so one instance can serve concurrent
 * callers.
 */
class DashboardRepository(
    private val api: ApiService,
    private val preferences: UserPreferences
) {

    /**
     * Success needs both an HTTP success and a non-null data payload. When the payload carries a
     * user, it also refreshes the cached login data before returning.
     */
    suspend fun getDashboard(): Result<DashboardData> {
        return try {
            val response = api.getDashboard()
            val data = response.body()?.data
            if (response.isSuccessful && data != null) {
                val user = data.user
                if (user != null) {
                    // The dashboard response carries no token, so the stored one is read once with
                    // first() and written back unchanged. A null token, name or mobile is replaced
                    // with an empty string.
                    val token = preferences.token.first()
                    preferences.saveLoginData(
                        token ?: "",
                        user.name ?: "",
                        user.mobileNo ?: "",
                        user.walletAmount
                    )
                }
                Result.success(data)
            } else {
                Result.failure(Exception("Failed to load dashboard"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Unlike getDashboard, this does not check isSuccessful. Any response whose body has non-null
     * data counts as success.
     */
    suspend fun getAllMarkets(): Result<List<MarketData>> {
        return try {
            val response = api.getAllMarkets()
            val data = response.body()?.data
            if (data != null) Result.success(data)
            else Result.failure(Exception("Failed to load markets"))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Same rule as getAllMarkets: a non-null data payload is the only success test.
     */
    suspend fun getProfile(): Result<UserProfileData> {
        return try {
            val response = api.getProfile()
            val data = response.body()?.data
            if (data != null) Result.success(data)
            else Result.failure(Exception("Failed to load profile"))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun getAccountStatement(): Result<List<AccountStatementItem>> {
        return try {
            val response = api.getAccountStatement()
            val body = response.body()
            // status may arrive as a number, a decimal string or a boolean
            val code = body?.status?.toString()?.trim()
                ?.replace(".0", "")?.toIntOrNull()
            if (response.isSuccessful && (code == 200 || code == 1 || body?.status?.toString()?.trim() == "true")) {
                Result.success(body?.data?.user?.data ?: emptyList())
            } else {
                // A rejected status still yields success with an empty list, so callers see an
                // empty statement rather than an error. Only a thrown exception produces failure.
                Result.success(emptyList())
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun submitWithdraw(
        amount: String,
        paymentMethod: String? = null,
        upiId: String? = null
    ): Result<String> {
        return try {
            val response = api.submitWithdraw(WithdrawRequest(amount, paymentMethod, upiId))
            // The message is read from this body on both branches, so it has to be non-null even
            // when the call failed.
            val body = response.bodyOrErrorBody()
            if (response.isSuccessful) {
                Result.success(body?.message ?: "Withdraw submitted")
            } else {
                // Looks first for a top-level message, then the first text of the first entry
                // under errors, then the HTTP reason phrase. An empty reason phrase is mapped to
                // null so the fixed fallback is used.
                val errorMsg = body?.message
                    ?: body?.errors?.values?.firstOrNull()?.firstOrNull()
                    ?: response.message().ifEmpty { null }
                Result.failure(Exception(errorMsg ?: "Withdraw failed"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun getWithdrawList(): Result<List<WithdrawItem>> {
        return try {
            val response = api.getWithdrawList()
            val body = response.body()
            // Same status normalisation as getAccountStatement. A status that is not accepted
            // gives an empty list, not a failure.
            val code = body?.status?.toString()?.trim()
                ?.replace(".0", "")?.toIntOrNull()
            if (response.isSuccessful && (code == 200 || code == 1 || body?.status?.toString()?.trim() == "true")) {
                Result.success(body?.data?.withdrawList ?: emptyList())
            } else {
                Result.success(emptyList())
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Returns null both on an exception and when the body or its data is missing. The HTTP status
     * is not checked.
     */
    suspend fun getGameRates(): GameRatesData? {
        return try {
            val response = api.getGameRates()
            response.body()?.data
        } catch (e: Exception) {
            null
        }
    }

    suspend fun getCompany(): CompanyFullData? {
        return try {
            val response = api.getCompany()
            response.body()?.data
        } catch (e: Exception) {
            null
        }
    }

    suspend fun getNotifications(): Result<Pair<List<NotificationItem>, Int>> {
        return try {
            val response = api.getNotifications()
            val data = response.body()?.data
            if (data != null) {
                // A missing list becomes empty and a missing count becomes 0, so a present payload
                // always gives a usable pair.
                Result.success(Pair(data.notifications ?: emptyList(), data.unreadCount ?: 0))
            } else Result.failure(Exception("No notifications"))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun getUnreadCount(): Int {
        return try {
            // Any failure, missing body or missing count collapses to 0, so callers cannot tell an
            // error from no unread notifications.
            api.getUnreadCount().body()?.data?.unreadCount ?: 0
        } catch (e: Exception) {
            0
        }
    }

    /**
     * Only the HTTP status decides the outcome. The response body is ignored and the success text
     * is fixed.
     */
    suspend fun markNotificationRead(id: Int): Result<String> {
        return try {
            val response = api.markNotificationRead(id)
            if (response.isSuccessful) Result.success("Marked as read")
            else Result.failure(Exception("Failed"))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun markAllNotificationsRead(): Result<String> {
        return try {
            val response = api.markAllNotificationsRead()
            if (response.isSuccessful) Result.success("All marked as read")
            else Result.failure(Exception("Failed"))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun getChartLinks(): ChartLinksData? {
        return try {
            api.getChartLinks().body()?.data
        } catch (e: Exception) {
            null
        }
    }

    suspend fun updateProfile(name: String?, mobileNo: String?, upiId: String?): Result<String> {
        return try {
            // When no mobile is given, the currently stored one is sent instead.
            val mobile = mobileNo ?: preferences.userMobile.first()
            // The name fills both of the first two request fields, and upiId is passed by name.
            val response = api.updateProfile(UpdateProfileRequest(name, name, mobile, upiId = upiId))
            val body = response.bodyOrErrorBody()
            if (response.isSuccessful) Result.success(body?.message ?: "Profile updated")
            else Result.failure(Exception(body?.message ?: "Update failed"))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun changePassword(newPassword: String): Result<String> {
        return try {
            // The new password is sent in both request fields.
            val response = api.changePassword(ChangePasswordRequest(newPassword, newPassword))
            val body = response.bodyOrErrorBody()
            if (response.isSuccessful) {
                Result.success(body?.message ?: "Password changed")
            } else {
                // Reads validation text from the error key here, whereas submitWithdraw reads the
                // errors key.
                val errorMsg = body?.message
                    ?: body?.error?.values?.firstOrNull()?.firstOrNull()
                    ?: response.message().ifEmpty { null }
                Result.failure(Exception(errorMsg ?: "Failed to change password"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun submitBid(
        gameId: Int,
        marketId: Int,
        date: String,
        totalAmount: String,
        bids: List<BidItem>
    ): Result<String> {
        return try {
            val response = api.submitBid(BidRequest(gameId, marketId, date, totalAmount, bids))
            val body = response.bodyOrErrorBody()
            // A null status becomes an empty string, which never parses. A successful HTTP
            // response without a status is therefore treated as a failure.
            val statusStr = body?.status?.toString()?.trim() ?: ""
            val statusNum = statusStr.replace(".0", "").toIntOrNull()
            if (response.isSuccessful && (statusStr == "true" || statusNum == 200 || statusNum == 1)) {
                // Success: message may be in body.data.message or body.message
                val msg = body?.data?.message
                    ?: body?.message
                    ?: "Bid submitted successfully"
                Result.success(msg)
            } else {
                // Failure: message may be at top-level, inside data, or under the "error" or "errors" key
                val errorMsg = body?.message
                    ?: body?.data?.message
                    ?: body?.error?.values?.firstOrNull()?.firstOrNull()
                    ?: body?.errors?.values?.firstOrNull()?.firstOrNull()
                    ?: response.message().ifEmpty { null }
                Result.failure(Exception(errorMsg ?: "Bid failed"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
    /**
     * Returns the URL nested under the whatsapp_help block, or null if any level is missing or the
     * call throws.
     */
    suspend fun getHelpWhatsapp(): String? {
        return try {
            val response = api.getHelpWhatsapp()
            val body = response.body()
            body?.data?.whatsapp_help?.whatsapp_url
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Same shape as getHelpWhatsapp, reading telegram_help instead.
     */
    suspend fun getHelpTelegram(): String? {
        return try {
            val response = api.getHelpTelegram()
            val body = response.body()
            body?.data?.telegram_help?.telegram_url
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Exposes the stored token flow directly. Each collection reads from preferences, with no copy
     * held here.
     */
    val token: Flow<String?> get() = preferences.token
}
