/*
 * Loads products for a location and sorts them into four chemistry categories, each entry carrying
 * a quantity, for a water test results screen observed through LiveData. loadResults mirrors the
 * product screen's loading flow: it fetches remote data and products, applies the data by
 * RemoteData subtype or the fallback on an exception, then passes the list with the caller's
 * TestResults and Quantities to groupProducts. The categorised map is posted as a ResultsState,
 * and the loading flag is posted false afterwards.
 */
package com.sellelin.ui.waterTest.results

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import repository.ProductRepository
import com.sellelin.model.Product
import com.sellelin.model.RemoteData
import catalog.ProductEntry
import catalog.RecommendFlag
import sync.ProductDataMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WaterTestResultsViewModel(private val repository: ProductRepository) : ViewModel() {
    private val loading = MutableLiveData(true)
    private val products = MutableLiveData<ResultsState>()

    val language = repository.language
    fun getLoadingState(): LiveData<Boolean> = loading
    fun getProductsState(): LiveData<ResultsState> = products

    /**
     * The products get grouped into 4 categories: Alkalinity, pH, Chlorine, and Sanitize
     */
    enum class Category {
        ALKALINITY, PH, CHLORINE, SANITIZE
    }

    /**
     * Each range is compared against a product's recommendFlag to decide which category the
     * product joins.
     */
    class TestResults(
        val alkalinityRange: RecommendFlag?,
        val phRange: RecommendFlag?,
        val chlorineRange: RecommendFlag?
    )

    /**
     * Amounts copied into the ProductEntry for each category; the last four are chosen by product
     * name within the sanitize group.
     */
    class Quantities(
        val alkalinity: Float,
        val ph: Float,
        val chlorine: Float,
        val foamFree: Float,
        val scaleControl: Float,
        val spaClear: Float,
        val spaShock: Float,
    )

    /**
     * Builds a fresh map on each call and puts every product into at most one category, paired
     * with the matching quantity from quantitiesToUse.
     */
    private fun groupProducts(
        products: List<Product>,
        testResults: TestResults, quantitiesToUse: Quantities
    ): HashMap<Category, ArrayList<ProductEntry>> {

        /**
         * All four keys are inserted up front, so every category appears in the result even when
         * its list is empty.
         */
        val productsCategorised: HashMap<Category, ArrayList<ProductEntry>> = hashMapOf(
            Category.ALKALINITY to ArrayList(),
            Category.PH to ArrayList(),
            Category.CHLORINE to ArrayList(),
            Category.SANITIZE to ArrayList()
        )
        products.forEach {
            // Branches are checked in order and only the first match applies. For example, a
            // product whose flags contain both phRange and SANITIZE goes only into PH, with
            // quantitiesToUse.ph.
            when {
                it.recommendFlag.contains(testResults.alkalinityRange) -> {
                    val group = productsCategorised[Category.ALKALINITY] ?: return@forEach
                    group.add(ProductEntry(it, quantitiesToUse.alkalinity))
                }
                it.recommendFlag.contains(testResults.phRange) -> {
                    val group = productsCategorised[Category.PH] ?: return@forEach
                    group.add(ProductEntry(it, quantitiesToUse.ph))
                }
                it.recommendFlag.contains(testResults.chlorineRange) -> {
                    val group = productsCategorised[Category.CHLORINE] ?: return@forEach
                    group.add(ProductEntry(it, quantitiesToUse.chlorine))
                }
                // Only reached when no test range matched; sanitize products whose name is not one
                // of the four below are left out of every group.
                it.recommendFlag.contains(RecommendFlag.SANITIZE) -> {
                    when (it.name) {
                        "Spa Clear" -> {
                            val group =
                                productsCategorised[Category.SANITIZE] ?: return@forEach
                            group.add(ProductEntry(it, quantitiesToUse.spaClear))
                        }
                        "Spa Shock" -> {
                            val group =
                                productsCategorised[Category.SANITIZE] ?: return@forEach
                            group.add(ProductEntry(it, quantitiesToUse.spaShock))
                        }
                        "Scale Control" -> {
                            val group =
                                productsCategorised[Category.SANITIZE] ?: return@forEach
                            group.add(ProductEntry(it, quantitiesToUse.scaleControl))
                        }
                        "Foam Free" -> {
                            val group =
                                productsCategorised[Category.SANITIZE] ?: return@forEach
                            group.add(ProductEntry(it, quantitiesToUse.foamFree))
                        }
                    }
                }
            }
        }
        return productsCategorised

    }

    /**
     * Fetch the remote data and the products for the location, then publish them categorised
     */
    fun loadResults(location: String, testResults: TestResults, quantitiesToUse: Quantities) {
        viewModelScope.launch(Dispatchers.IO) {
            // Same loading reset as the product screen, posted from the IO thread.
            if (loading.value == false) loading.postValue(true)
            try {
                val remoteData = repository.fetchRemoteData(location)
                val products = repository.fetchProducts()
                when (remoteData) {
                    is RemoteData.ShopifyData -> ProductDataMapper.applyShopifyData(remoteData, location, products)
                    is RemoteData.WordpressData -> ProductDataMapper.applyWordpressData(remoteData, location, products)
                }
                // The qualified name is needed because the local val products shadows the LiveData
                // field inside this block.
                this@WaterTestResultsViewModel.products.postValue(
                    ResultsState(
                        location = location,
                        productsCategorised = groupProducts(
                            products,
                            testResults,
                            quantitiesToUse
                        )
                    )
                )
            } catch (error: Exception) {
                // The fallback path still groups with the same test results and quantities, so the
                // screen gets the same four categories.
                val products = repository.fetchProducts()
                ProductDataMapper.applyFallback(products)
                this@WaterTestResultsViewModel.products.postValue(
                    ResultsState(
                        location = location,
                        productsCategorised = groupProducts(
                            products,
                            testResults,
                            quantitiesToUse
                        )
                    )
                )
            } finally {
                // Clears the loading flag whichever path ran.
                loading.postValue(false)
            }
        }
    }

    /**
     * Carries the location with the grouped map so observers can tell which location the results
     * belong to.
     */
    class ResultsState(
        val location: String,
        val productsCategorised: HashMap<Category, ArrayList<ProductEntry>>
    )
}
