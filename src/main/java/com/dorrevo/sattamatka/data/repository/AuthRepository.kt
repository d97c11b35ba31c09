/*
 * Wraps the remote authentication endpoints and the locally stored session behind coroutine calls
 * that return Result instead of throwing. Each network method turns the HTTP response into success
 * or failure, takes a message from the body or error body, falls back to fixed text, and catches
 * any exception as a failure. Only login writes to UserPreferences, logout clears it, and
 * isLoggedIn reads the saved token. Registration and password reset are split into send-OTP,
 * validate-OTP and submit calls that share no state here, so ordering is left to callers and the
 * server.
 */
package com.dorrevo.sattamatka.data.repository

import com.dorrevo.sattamatka.data.api.ApiService
import com.dorrevo.sattamatka.data.api.models.ForgotResetRequest
import com.dorrevo.sattamatka.data.api.models.LoginData
import com.dorrevo.sattamatka.data.api.models.LoginRequest
import com.dorrevo.sattamatka.data.api.models.RegisterRequest
import com.dorrevo.sattamatka.data.api.models.SendOtpRequest
import com.dorrevo.sattamatka.data.api.models.ValidateOtpRequest
import com.dorrevo.sattamatka.data.preferences.UserPreferences

import kotlinx.coroutines.flow.first

class AuthRepository(
    private val api: ApiService,
    private val preferences: UserPreferences
) {
    /**
     * Success needs a 2xx status plus both an access token and data in the body. Otherwise the
     * message is the body message, then the first entry of the first error list, then a non-empty
     * HTTP reason phrase, then "Login failed". For example, a 401 with no parseable body and
     * reason "Unauthorized" yields a failure carrying "Unauthorized".
     */
    suspend fun login(mobileNo: String, password: String): Result<LoginData> {
        return try {
            val response = api.login(LoginRequest(mobileNo, password))
            val body = response.bodyOrErrorBody()
            if (!response.isSuccessful || body?.accessToken == null || body.data == null) {
                val msg = body?.message ?: body?.error?.values?.firstOrNull()?.firstOrNull()
                    ?: response.message().ifEmpty { null } ?: "Login failed"
                return Result.failure(Exception(msg))
            }
            // The session is saved before success is returned, so the stored token is written by
            // the time the caller sees the result.
            preferences.saveLoginData(
                body.accessToken!!,
                body.data.name,
                body.data.mobileNo,
                body.data.walletAmount
            )
            Result.success(body.data)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    // Step 1: Send registration OTP
    suspend fun sendRegisterOtp(mobileNo: String): Result<String> {
        return try {
            val response = api.sendRegisterOtp(SendOtpRequest(mobileNo))
            val body = response.bodyOrErrorBody()
            // Success depends on the HTTP status alone, and the body may be null, which gives the
            // default text.
            if (response.isSuccessful) {
                Result.success(body?.message ?: "OTP sent successfully")
            } else {
                // Unlike login, this chain checks the errors map before the error map. That order
                // is repeated in the validate and register calls.
                val msg = body?.message
                    ?: body?.errors?.values?.firstOrNull()?.firstOrNull()
                    ?: body?.error?.values?.firstOrNull()?.firstOrNull()
                    ?: response.message().ifEmpty { null }
                Result.failure(Exception(msg ?: "Failed to send OTP"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    // Step 2: Validate OTP
    suspend fun validateRegisterOtp(mobileNo: String, otp: String): Result<String> {
        return try {
            val response = api.validateRegisterOtp(ValidateOtpRequest(mobileNo, otp))
            val body = response.bodyOrErrorBody()
            if (response.isSuccessful) {
                Result.success(body?.message ?: "OTP verified")
            } else {
                val msg = body?.message
                    ?: body?.errors?.values?.firstOrNull()?.firstOrNull()
                    ?: body?.error?.values?.firstOrNull()?.firstOrNull()
                    ?: response.message().ifEmpty { null }
                Result.failure(Exception(msg ?: "Invalid OTP"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    // Step 3: Create account
    suspend fun register(
        mobileNo: String,
        name: String,
        password: String,
        passwordConfirmation: String,
        upiId: String? = null
    ): Result<String> {
        return try {
            // upiId defaults to null, so callers may register without one.
            val response = api.register(RegisterRequest(mobileNo, name, password, passwordConfirmation, upiId))
            val body = response.bodyOrErrorBody()
            if (response.isSuccessful) {
                Result.success(body?.message ?: "Registration successful")
            } else {
                val msg = body?.message
                    ?: body?.errors?.values?.firstOrNull()?.firstOrNull()
                    ?: body?.error?.values?.firstOrNull()?.firstOrNull()
                    ?: response.message().ifEmpty { null }
                Result.failure(Exception(msg ?: "Registration failed"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    // Forgot Password
    suspend fun sendForgetOtp(mobileNo: String): Result<String> {
        return try {
            val response = api.sendForgetOtp(SendOtpRequest(mobileNo))
            // The forgot-password calls build failure text only from the top-level message, never
            // from error maps or the HTTP reason phrase.
            if (response.isSuccessful) {
                Result.success(response.body()?.message ?: "OTP sent")
            } else {
                Result.failure(Exception(response.bodyOrErrorBody()?.message ?: "Failed to send OTP"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun validateForgetOtp(mobileNo: String, otp: String): Result<String> {
        return try {
            val response = api.validateForgetOtp(ValidateOtpRequest(mobileNo, otp))
            if (response.isSuccessful) {
                Result.success(response.body()?.message ?: "OTP verified")
            } else {
                Result.failure(Exception(response.bodyOrErrorBody()?.message ?: "Invalid OTP"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun resetPassword(mobileNo: String, password: String, passwordConfirm: String): Result<String> {
        return try {
            val response = api.resetPassword(ForgotResetRequest(mobileNo, password, passwordConfirm))
            if (response.isSuccessful) {
                Result.success(response.body()?.message ?: "Password reset successful")
            } else {
                Result.failure(Exception(response.bodyOrErrorBody()?.message ?: "Reset failed"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Local data is cleared and success returned even when the API call throws. Because the logout
     * response status is never checked, a non-2xx reply also ends the local session.
     */
    suspend fun logout(): Result<String> {
        return try {
            api.logout()
            preferences.clearAll()
            Result.success("Logged out")
        } catch (e: Exception) {
            preferences.clearAll()
            Result.success("Logged out")
        }
    }

    suspend fun isLoggedIn(): Boolean {
        // Reads only the first value the token flow emits. A null or empty token gives false.
        return preferences.token.first()?.isNotEmpty() == true
    }

    /**
     * Returns null on any exception or missing field. For a non-2xx reply Retrofit's body() is
     * null, so error statuses also give null.
     */
    suspend fun getHelpWhatsapp(): String? {
        return try {
            val response = api.getHelpWhatsapp()
            val body = response.body()
            body?.data?.whatsapp_help?.whatsapp_url
        } catch (e: Exception) { null }
    }

    /**
     * Mirrors the WhatsApp lookup but reads the Telegram URL field.
     */
    suspend fun getHelpTelegram(): String? {
        return try {
            val response = api.getHelpTelegram()
            val body = response.body()
            body?.data?.telegram_help?.telegram_url
        } catch (e: Exception) { null }
    }
}
