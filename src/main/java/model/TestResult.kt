/*
 * Every column is an optional string that is not checked here; id alone can change after
 * construction.
 */
package model

/**
 * One saved water test, a row of test_results. The id stays null until the row is read back.
 */
class TestResult(
    val date: String?,
    val time: String?,
    val spa: String?,
    val alkalinity: String?,
    val ph: String?,
    val chlorine: String?,
    val ozonator: String?,
    val uvUpgrade: String?,
    val otherCapacity: String?,
) {
    var id: Int? = null
}
