/*
 * Holds only static constants; the private constructor blocks instances, and CONTENT_URI joins the
 * provider authority with the test_results path.
 */
package com.sellelin.providers;

import android.net.Uri;

/**
 * Addresses of the tables that CanadianSpaProvider serves.
 */
public final class DatabaseContract {

    private DatabaseContract() {
    }

    public static final class TestResultsContract {
        public static final Uri CONTENT_URI = Uri.parse("content://com.sellelin.provider/test_results");
    }
}
