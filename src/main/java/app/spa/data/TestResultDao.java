/*
 * Contract for storing, removing and reading back TestResult records.
 */
package app.spa.data;

import model.TestResult;

import java.util.List;

public interface TestResultDao {
    void delete(TestResult testResult);

    List<TestResult> getAll();

    void insert(TestResult testResult);
}
