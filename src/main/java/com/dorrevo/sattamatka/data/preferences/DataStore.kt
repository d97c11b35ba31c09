package com.dorrevo.sattamatka.data.preferences

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * The one preferences file of the app, shared by every UserPreferences built on any context.
 */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "user_preferences")
