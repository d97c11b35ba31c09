/*
 * Wraps a single optional message string from a server reply.
 */
package com.dorrevo.sattamatka.data.api.models

data class MessageData(val message: String? = null)
