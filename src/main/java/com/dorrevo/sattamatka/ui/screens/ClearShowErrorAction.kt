/*
 * A reusable callback that clears the error message by passing null to setShowError with the state
 * it was built with.
 */
package com.dorrevo.sattamatka.ui.screens

import androidx.compose.runtime.MutableState

internal class ClearShowErrorAction(private val showErrorState: MutableState<String?>) : (() -> Unit) {
                            override fun invoke() {
                                setShowError(showErrorState, null)
                            }
                        }
