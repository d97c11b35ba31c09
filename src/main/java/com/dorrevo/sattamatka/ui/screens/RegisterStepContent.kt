/*
 * Picks which registration step composable to show inside AnimatedContent for the current Int
 * step. Each step gets the callbacks, loading flag and mobile number captured at construction.
 */
package com.dorrevo.sattamatka.ui.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class RegisterStepContent(
    private val onSendOtp: (String) -> Unit,
    private val isLoading: Boolean,
    private val onValidateOtp: (String) -> Unit,
    private val onRegister: (String, String, String, String) -> Unit,
    private val registeredMobile: String,
    private val autoOtpState: MutableState<String>
) {
            @Composable
            operator fun AnimatedContentScope.invoke(step: Int) {
                // Steps 1, 2 and 3 each show their own Step composable; any other value draws
                // nothing.
                when (step) {
                    1 -> Step1PhoneMaroon(onSendOtp = onSendOtp, isLoading = isLoading)
                    // autoOtpState is read here rather than copied at construction, so a later
                    // change to the state recomposes step 2 with the new value.
                    2 -> Step2OtpMaroon(onValidateOtp = onValidateOtp, isLoading = isLoading, autoOtp = autoOtpState.value)
                    3 -> Step3DetailsMaroon(onRegister = onRegister, isLoading = isLoading, registeredMobile = registeredMobile)
                }
            }
        }
