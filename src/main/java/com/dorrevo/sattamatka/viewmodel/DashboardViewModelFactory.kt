/*
 * Lets ViewModelProvider build DashboardViewModel with its repository. The unchecked cast holds
 * only when DashboardViewModel is the class asked for.
 */
package com.dorrevo.sattamatka.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dorrevo.sattamatka.data.repository.DashboardRepository

class DashboardViewModelFactory(
    private val repository: DashboardRepository
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = DashboardViewModel(repository) as T
}
