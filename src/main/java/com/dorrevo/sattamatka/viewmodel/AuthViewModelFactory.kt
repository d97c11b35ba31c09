/*
 * Lets ViewModelProvider build AuthViewModel with its repository. The unchecked cast holds only
 * when AuthViewModel is the class asked for.
 */
package com.dorrevo.sattamatka.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dorrevo.sattamatka.data.repository.AuthRepository

class AuthViewModelFactory(
    private val repository: AuthRepository
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = AuthViewModel(repository) as T
}
