/*
 * Runs content-provider writes for test results and cards off the main thread. Callers use
 * startInsert or startDelete, which pack the data into an Intent tagged with an action string.
 * onHandleIntent then runs on IntentService's worker thread, one Intent at a time, and dispatches
 * on that action to insertTestResult or deleteCard. Results are only logged, so callers get no
 * success or failure signal back.
 */
package com.sellelin.services;

import android.app.IntentService;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.sellelin.providers.DatabaseContract;

/**
 * An {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
public class CanadianSpaService extends IntentService {
    public static final String ACTION_INSERT = "com.flickers.sellelin.action.INSERT";
    private static final String ACTION_DELETE = "com.flickers.sellelin.action.BAZ";

    private static final String EXTRA_TEST_VALUES = "com.flickers.sellelin.extra.TEST_VALUES";
    private static final String EXTRA_DELETE_URI = "com.flickers.sellelin.extra.DELETE_URI";

    public CanadianSpaService() {
        super("CanadianSpaService");
    }

    /**
     * Starts the service with the row to insert; ContentValues is Parcelable, so it travels as an
     * extra and is read back in onHandleIntent with getParcelableExtra under the same key.
     */
    public static void startInsert(Context context, ContentValues testValues) {
        Intent intent = new Intent(context, CanadianSpaService.class);
        intent.setAction(ACTION_INSERT);
        intent.putExtra(EXTRA_TEST_VALUES, testValues);
        context.startService(intent);
    }


    public static void startDelete(Context context, Uri deleteCardUri) {
        Intent intent = new Intent(context, CanadianSpaService.class);
        intent.setAction(ACTION_DELETE);
        intent.putExtra(EXTRA_DELETE_URI, deleteCardUri);
        context.startService(intent);
    }

    /**
     * A null Uri from the resolver is the only failure signal checked; it is logged as a warning
     * and nothing is retried.
     */
    private void insertTestResult(ContentValues testValues) {
        Uri resultUri = getContentResolver().insert(DatabaseContract.TestResultsContract.CONTENT_URI, testValues);
        if (resultUri != null) {
            Log.d("Insert", "Inserted new test result");
        } else {
            Log.w("Insert", "Error inserting new test result");
        }
    }

    /**
     * With null selection and arguments the delete covers whatever rows the URI itself addresses;
     * a count of zero, including a URI that matches nothing, is logged as an error.
     */
    private void deleteCard(Uri deleteCardUri) {

        int deletedRows = getContentResolver().delete(deleteCardUri, null, null);

        if (deletedRows != 0) {
            Log.d("Delete", "Deleted card");
        } else {
            Log.w("Delete", "Error deleting card");
        }

    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent or an action matching neither constant falls through both branches, so the
        // request does nothing.
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_INSERT.equals(action)) {
                final ContentValues testValues = intent.getParcelableExtra(EXTRA_TEST_VALUES);
                insertTestResult(testValues);
            } else if (ACTION_DELETE.equals(action)) {

                final Uri deleteCardUri = intent.getParcelableExtra(EXTRA_DELETE_URI);
                deleteCard(deleteCardUri);
            }
        }
    }


}
