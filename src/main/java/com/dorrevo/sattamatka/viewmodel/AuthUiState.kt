package com.dorrevo.sattamatka.viewmodel

/**
 * State of login, registration and password reset. registerStep (1 phone, 2 OTP, 3 details or new
 * password) and registeredMobile serve both the register and the forgot-password flow.
 */
data class AuthUiState(
    val isLoading: Boolean = false,
    val error: String? = null,
    val success: String? = null,
    val registerStep: Int = 1,
    val registeredMobile: String = "",
    val isLoggedIn: Boolean = false,
    val whatsappUrl: String? = null,
    val telegramUrl: String? = null
)
