/*
 * Loads the product list for a location on the IO dispatcher and publishes it through LiveData,
 * alongside a loading flag, for the UI to observe. loadProducts asks the repository for remote
 * data and then the product list, lets ProductDataMapper apply that data according to its
 * RemoteData subtype, and posts the list. On any exception it refetches the products, applies the
 * fallback and posts them instead.
 */
package com.sellelin.ui.product

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import data.ProductRepository
import com.sellelin.model.Product
import com.sellelin.model.RemoteData
import sync.ProductDataMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProductViewModel(private val repository: ProductRepository) : ViewModel() {
    /**
     * Starts true so observers see a loading state before the first load finishes.
     */
    private val loading = MutableLiveData(true)
    private val _products = MutableLiveData<ProductsState>()

    val location = repository.location
    fun getLoadingState(): LiveData<Boolean> = loading
    fun getProductsState(): LiveData<ProductsState> = _products

    /**
     * Link from the repository for the given activity
     */
    fun getLink(context: Activity): String = repository.getLink(context)

    /**
     * Fetch the remote data and the products for the location, then publish them
     */
    fun loadProducts(location: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is used because this runs off the main thread; the check avoids a
            // redundant post while the flag is already true.
            if (loading.value == false) loading.postValue(true)
            try {
                val remoteData = repository.fetchRemoteData(location)
                val products = repository.fetchProducts()
                when (remoteData) {
                    is RemoteData.ShopifyData -> ProductDataMapper.applyShopifyData(remoteData, location, products)
                    is RemoteData.WordpressData -> ProductDataMapper.applyWordpressData(remoteData, location, products)
                }
                _products.postValue(ProductsState(location = location, products = products))
            } catch (error: Exception) {
                val products = repository.fetchProducts()
                ProductDataMapper.applyFallback(products)
                _products.postValue(ProductsState(location = location, products = products))
            } finally {
                // Runs after both the success and the fallback path, so observers see loading end
                // either way.
                loading.postValue(false)
            }
        }
    }

    class ProductsState(val location: String, val products: List<Product>)
}
