/*
 * Drives login, registration and password reset through a single StateFlow of AuthUiState. Each
 * action first sets isLoading and clears error, then calls the repository in viewModelScope. On
 * success it moves the step, marks the player logged in or records a success message; on failure
 * it stores a message through fail. Registration and reset share registerStep and
 * registeredMobile. A sent OTP stores the mobile and moves to step 2, and a valid OTP moves to
 * step 3. The later calls read that stored mobile, so they depend on a successful send.
 */
package com.dorrevo.sattamatka.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrevo.sattamatka.data.repository.AuthRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class AuthViewModel(
    private val repository: AuthRepository
) : ViewModel() {

    /**
     * Only this class writes the state; screens read it through uiState.
     */
    private val _uiState = MutableStateFlow(AuthUiState())
    val uiState: StateFlow<AuthUiState> = _uiState

    /**
     * A stored token counts as logged in, so a restart after login opens Home. The help links are
     * asked for before anyone logs in, for the login screen.
     */
    init {
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isLoggedIn = repository.isLoggedIn())
        }
        // The two help links are fetched one after the other and written together in one copy, so
        // the screen never sees only one of them set.
        viewModelScope.launch {
            val whatsappUrl = repository.getHelpWhatsapp()
            val telegramUrl = repository.getHelpTelegram()
            _uiState.value = _uiState.value.copy(whatsappUrl = whatsappUrl, telegramUrl = telegramUrl)
        }
    }

    fun login(mobile: String, password: String) {
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isLoading = true, error = null)
            // Setting isLoggedIn to true is what takes the screen to Home. A failure shows the
            // repository's message, such as "Invalid mobile number or password" in AuthFlowTest.
            repository.login(mobile, password)
                .onSuccess { _uiState.value = _uiState.value.copy(isLoading = false, isLoggedIn = true) }
                .onFailure { fail(it, "Login failed") }
        }
    }

    fun sendRegisterOtp(mobile: String) {
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isLoading = true, error = null)
            repository.sendRegisterOtp(mobile)
                .onSuccess { toStep(2, mobile) }
                .onFailure { fail(it, "Failed to send OTP") }
        }
    }

    fun validateRegisterOtp(otp: String) {
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isLoading = true, error = null)
            // The mobile comes from state, not from the screen, so this relies on sendRegisterOtp
            // having succeeded first.
            repository.validateRegisterOtp(_uiState.value.registeredMobile, otp)
                .onSuccess { toStep(3, _uiState.value.registeredMobile) }
                .onFailure { fail(it, "Invalid OTP") }
        }
    }

    /** A blank UPI id is sent as none. */
    fun register(name: String, password: String, confirm: String, upiId: String) {
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isLoading = true, error = null)
            // registerStep stays at 3 after success, so the same form stays up until
            // resetRegisterFlow.
            repository.register(_uiState.value.registeredMobile, name, password, confirm, upiId.ifBlank { null })
                .onSuccess { _uiState.value = _uiState.value.copy(isLoading = false, success = it) }
                .onFailure { fail(it, "Registration failed") }
        }
    }

    fun sendForgetOtp(mobile: String) {
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isLoading = true, error = null)
            repository.sendForgetOtp(mobile)
                .onSuccess { toStep(2, mobile) }
                .onFailure { fail(it, "Failed to send OTP") }
        }
    }

    fun validateForgetOtp(otp: String) {
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isLoading = true, error = null)
            // Like the register flow, this uses the mobile that sendForgetOtp stored.
            repository.validateForgetOtp(_uiState.value.registeredMobile, otp)
                .onSuccess { toStep(3, _uiState.value.registeredMobile) }
                .onFailure { fail(it, "Invalid OTP") }
        }
    }

    fun resetPassword(password: String, confirm: String) {
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isLoading = true, error = null)
            repository.resetPassword(_uiState.value.registeredMobile, password, confirm)
                .onSuccess { _uiState.value = _uiState.value.copy(isLoading = false, success = it) }
                .onFailure { fail(it, "Reset failed") }
        }
    }

    /**
     * Both flows share registerStep and registeredMobile. Without this reset, one flow would open
     * at the step the other one left.
     */
    fun resetRegisterFlow() {
        _uiState.value = _uiState.value.copy(
            isLoading = false, error = null, success = null, registerStep = 1, registeredMobile = ""
        )
    }

    fun clearError() {
        _uiState.value = _uiState.value.copy(error = null)
    }

    fun clearSuccess() {
        _uiState.value = _uiState.value.copy(success = null)
    }

    fun logout() {
        viewModelScope.launch {
            repository.logout()
            // isLoggedIn turns false only after repository.logout returns. HomeTest waits for the
            // stored token to read null before it relaunches.
            _uiState.value = _uiState.value.copy(isLoggedIn = false)
        }
    }

    /**
     * Ends loading in the same copy that moves the step, so the form never shows a spinner on a
     * new step.
     */
    private fun toStep(step: Int, mobile: String) {
        _uiState.value = _uiState.value.copy(isLoading = false, registerStep = step, registeredMobile = mobile)
    }

    /**
     * A failure whose message is null falls back to the given text. For example, a login failure
     * with no message shows "Login failed".
     */
    private fun fail(error: Throwable, fallback: String) {
        _uiState.value = _uiState.value.copy(isLoading = false, error = error.message ?: fallback)
    }
}
