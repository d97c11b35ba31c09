/*
 * Invoking this shared singleton has no effect and returns immediately.
 */
package com.dorrevo.sattamatka.ui.screens

internal object HomeScreenNoOp1 : () -> Unit {
    override fun invoke() { /* no-op */ }
}
