/*
 * Saves test results through the repository without blocking the caller; setResult returns at
 * once, and nothing reports when the insert finishes.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.TestResult
import repository.ProductRepository

class WaterTestViewModel(private val repository: ProductRepository) : ViewModel() {
    /**
     * Saves the result off the main thread.
     */
    fun setResult(result: TestResult) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.saveTestResult(result)
        }
    }
}
