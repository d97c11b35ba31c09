/*
 * A reusable callback that clears the success message by passing null to setShowSuccess with the
 * state it was built with.
 */
package com.dorrevo.sattamatka.ui.screens

import androidx.compose.runtime.MutableState

internal class ClearShowSuccessAction(private val showSuccessState: MutableState<String?>) : (() -> Unit) {
                            override fun invoke() {
                                setShowSuccess(showSuccessState, null)
                            }
                        }
