/*
 * Both view models need the same ProductRepository, so the factory carries it and hands it to
 * whichever class the provider asks for.
 */
package factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sellelin.ui.waterTest.results.WaterTestResultsViewModel
import repository.ProductRepository
import viewmodel.WaterTestViewModel

/**
 * Makes the view models that take the product repository.
 */
class ViewModelFactory(private val repository: ProductRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
        WaterTestViewModel::class.java -> WaterTestViewModel(repository) as T
        WaterTestResultsViewModel::class.java -> WaterTestResultsViewModel(repository) as T
        else -> throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
