package com.dorrevo.sattamatka.data.preferences

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class UserPreferences(private val context: Context) {

    companion object {
        /**
         * These strings name the stored entries; renaming one leaves existing values unread.
         */
        private val TOKEN_KEY = stringPreferencesKey("access_token")
        private val NAME_KEY = stringPreferencesKey("user_name")
        private val MOBILE_KEY = stringPreferencesKey("user_mobile")
        private val WALLET_KEY = stringPreferencesKey("wallet_amount")
    }

    /**
     * Observe the token in real-time.
     */
    val token: Flow<String?> = context.dataStore.data.map { preferences ->
        preferences[TOKEN_KEY]
    }

    /**
     * Observe the user's name in real-time.
     */
    val userName: Flow<String?> = context.dataStore.data.map { preferences ->
        preferences[NAME_KEY]
    }

    /**
     * Observe the user's mobile number in real-time.
     */
    val userMobile: Flow<String?> = context.dataStore.data.map { preferences ->
        preferences[MOBILE_KEY]
    }

    /**
     * Observe the user's wallet balance in real-time.
     */
    val walletAmount: Flow<String?> = context.dataStore.data.map { preferences ->
        preferences[WALLET_KEY]
    }

    // --- FUNCTIONS TO UPDATE DATA ---

    /**
     * Stores the logged-in user's data; the wallet is only written when given.
     */
    suspend fun saveLoginData(token: String, name: String, mobile: String, wallet: String?) {
        // All fields change in one edit, so collectors never see a new token alongside an old name
        // or mobile.
        context.dataStore.edit { preferences ->
            preferences[TOKEN_KEY] = token
            preferences[NAME_KEY] = name
            preferences[MOBILE_KEY] = mobile
            // A null wallet keeps whatever balance was stored before, so a login without one can
            // still show an earlier session's amount until updateWallet runs.
            if (wallet != null) {
                preferences[WALLET_KEY] = wallet
            }
        }
    }

    /**
     * Stores a new wallet balance.
     */
    suspend fun updateWallet(wallet: String) {
        context.dataStore.edit { preferences ->
            preferences[WALLET_KEY] = wallet
        }
    }

    /**
     * Removes all stored user data.
     */
    suspend fun clearAll() {
        // clear() drops every key in this DataStore, not just the four declared here.
        context.dataStore.edit { preferences ->
            preferences.clear()
        }
    }
}
