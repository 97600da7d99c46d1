/*
 * Lists the stored water test results and sends them to support as an email body. A CursorLoader
 * with ID 0 queries the test-results provider newest first, and onLoadFinished hands the cursor to
 * the adapter and rebuilds emailBody from it. The upload button shows an instructions dialog or
 * calls requestCompose directly. Because the user may tap before the first load ends,
 * composeRequested and cursorLoaded let whichever of requestCompose and onLoadFinished runs second
 * call sendEmail. The loader is restarted on every resume, so the list and the body follow
 * provider changes.
 */
package com.sellelin.ui.contact;

import android.app.AlertDialog;
import android.app.LoaderManager;
import android.content.CursorLoader;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.Loader;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.BaseColumns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sellelin.R;
import com.sellelin.providers.DatabaseContract;
import adapters.ResultsAdapter;

public class UploadResultsActivity extends AppCompatActivity implements
        LoaderManager.LoaderCallbacks<Cursor>{

    private RecyclerView resultsRecyclerView;

    private ResultsAdapter resultsAdapter;

    private String emailBody;

    private SharedPreferences preferences;

    private Button uploadButton;

    private EditText ticketNumberEditText;

    /**
     * Set when the user asks to send before any results exist; cleared just before sendEmail, so
     * one request yields one email.
     */
    private Boolean composeRequested = false;

    /**
     * Becomes true after the first finished load and is never set back to false, so later requests
     * use the emailBody from the most recent finished load.
     */
    private Boolean cursorLoaded = false;

    /**
     * Builds an ACTION_SEND intent addressed to the support_email resource with the email-message
     * MIME type. If ticketNumberEditText holds 42, the subject becomes "[#42]" followed by the
     * subject resource; with an empty field only the subject resource is used, and trim strips
     * surrounding spaces in either case.
     */
    private void sendEmail() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("message/rfc2822");

        intent.putExtra(Intent.EXTRA_EMAIL, new String[] {getString(R.string.support_email)});

        String ticketNumberString = "";
        if (!ticketNumberEditText.getText().toString().equals("")) {
            ticketNumberString = "[#" + ticketNumberEditText.getText().toString() + "]";
        }
        String emailSubject = ticketNumberString + getString(R.string.upload_email_subject);
        emailSubject = emailSubject.trim();
        intent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);

        intent.putExtra(Intent.EXTRA_TEXT, emailBody);

        // emailBody is whatever the last finished load produced; an empty result set sends an
        // empty body.
        startActivity(intent);
    }

    /**
     * Writes one block per row: ten labelled lines (ID, date, time, alkalinity, pH, chlorine, spa,
     * capacity, ozonator, UV) followed by a blank line. The column names must match the projection
     * in createResultsLoader, because getColumnIndex returns -1 for a missing column. This is the
     * same cursor the adapter holds, and it is left past its last row.
     */
    private String buildEmailBody(@NonNull Cursor resultsCursor) {
        StringBuilder emailBodyBuilder = new StringBuilder();

        // Rewind to before the first row so the loop visits every row
        resultsCursor.moveToFirst();
        resultsCursor.moveToPrevious();
        // On an empty cursor moveToNext returns false at once, so the result is an empty string.
        while (resultsCursor.moveToNext()) {
            emailBodyBuilder
                    .append("ID: " + resultsCursor.getString(
                            resultsCursor.getColumnIndex(BaseColumns._ID)) + "\n");
            emailBodyBuilder
                    .append(getString(R.string.upload_email_date) +
                            resultsCursor.getString(resultsCursor.getColumnIndex(
                                    "test_date"))+ "\n");
            emailBodyBuilder
                    .append(getString(R.string.upload_email_time) +
                            resultsCursor.getString(resultsCursor.getColumnIndex(
                                    "test_time"))+ "\n");
            emailBodyBuilder
                    .append(getString(R.string.upload_email_alkalinity) +
                            resultsCursor.getString(resultsCursor.getColumnIndex(
                                    "test_alkalinity")) + "\n");
            emailBodyBuilder
                    .append(getString(R.string.upload_email_ph) +
                            resultsCursor.getString(resultsCursor.getColumnIndex(
                                    "test_ph")) + "\n");
            emailBodyBuilder
                    .append(getString(R.string.upload_email_chlorine) +
                            resultsCursor.getString(resultsCursor.getColumnIndex(
                                    "test_chlorine"))+ "\n");
            emailBodyBuilder
                    .append(getString(R.string.upload_email_spa) +
                            resultsCursor.getString(resultsCursor.getColumnIndex(
                                    "test_spa"))+ "\n");
            emailBodyBuilder
                    .append("Spa Capacity:" +
                            resultsCursor.getString(resultsCursor.getColumnIndex(
                                    "test_other_capacity"))+ "\n");
            emailBodyBuilder
                    .append("Ozonator:" +
                            resultsCursor.getString(resultsCursor.getColumnIndex(
                                    "test_ozonator"))+ "\n");
            emailBodyBuilder
                    .append("UV Upgrade:" +
                            resultsCursor.getString(resultsCursor.getColumnIndex(
                                    "test_uv_upgrade"))+ "\n");
            emailBodyBuilder.append("\n");
        }

        return emailBodyBuilder.toString();
    }

    /**
     * Queries every row of the test-results URI with no selection. Sorting by date, then time,
     * both descending, puts the newest test first, which is also the order of the blocks in the
     * email.
     */
    private CursorLoader createResultsLoader() {
        Uri testResultsQueryUri = DatabaseContract.TestResultsContract.CONTENT_URI;

        String[] resultsProjection = {
                BaseColumns._ID,
                "test_date",
                "test_time",
                "test_alkalinity",
                "test_ph",
                "test_chlorine",
                "test_spa",
                "test_ozonator",
                "test_uv_upgrade",
                "test_other_capacity",
        };

        String dateSortOrder = "test_date DESC, test_time DESC";

        return new CursorLoader(
                this,
                testResultsQueryUri,
                resultsProjection,
                null,
                null,
                dateSortOrder
        );
    }

    /**
     * Only ID 0 is used by this activity; any other ID yields null.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        Loader<Cursor> returnLoader = null;
        if (id == 0) {
            returnLoader = createResultsLoader();
        }
        return returnLoader;
    }

    /**
     * The cursor goes to the adapter and is then read again to rebuild emailBody, so the list and
     * the email come from the same load.
     */
    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        if (loader.getId() == 0) {
            resultsAdapter.swapCursor(data);
            cursorLoaded = true;
            emailBody = buildEmailBody(data);

            // Send an email that was requested before the results finished loading
            if (composeRequested) {
                composeRequested = false;
                sendEmail();
            }
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        if (loader.getId() == 0) {
            resultsAdapter.swapCursor(null);
        }
    }

    /**
     * Saves the current text of ticketNumberEditText so onCreate can restore it next time. It then
     * sends at once if results are already loaded; otherwise it only sets the flag and
     * onLoadFinished sends.
     */
    private void requestCompose() {
        composeRequested = true;
        preferences
                .edit()
                .putString(
                        "last_ticket_number_preference",
                        ticketNumberEditText.getText().toString()
                )
                .apply();
        Toast.makeText(this, R.string.composing_email_message, Toast.LENGTH_SHORT).show();
        // Otherwise the email is sent once the results have loaded
        if (cursorLoaded) {
            composeRequested = false;
            sendEmail();
        }
    }

    /**
     * Offers three buttons. The positive one stores show_email_instructions_preference as false,
     * so the upload button skips this dialog afterwards, and then composes. The neutral one
     * composes without changing the preference, and the negative one only closes the dialog.
     */
    public void showInstructionsDialog() {

        AlertDialog alertDialog;

        alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle(getString(R.string.upload_dialog_title));
        alertDialog.setMessage(getString(R.string.upload_instructions_alert));
        alertDialog.setButton(
                AlertDialog.BUTTON_POSITIVE,
                getString(R.string.continue_dontshow_title),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        preferences
                                .edit()
                                .putBoolean("show_email_instructions_preference", false)
                                .apply();
                        requestCompose();
                    }
                });
        alertDialog.setButton(
                AlertDialog.BUTTON_NEGATIVE,
                getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        alertDialog.setButton(
                AlertDialog.BUTTON_NEUTRAL,
                getString(R.string.continue_string),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        requestCompose();
                    }
                });

        alertDialog.show();
    }

    /**
     * Loader 0 is started here; preferences must be assigned before the saved field text is
     * restored and before the button listener can read it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_results);

        resultsRecyclerView = findViewById(R.id.testResultsRecyclerView);
        resultsAdapter = new ResultsAdapter(this, null);

        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        resultsRecyclerView.setLayoutManager(layoutManager);
        resultsRecyclerView.setAdapter(resultsAdapter);

        getLoaderManager().initLoader(0, null, this);

        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        uploadButton = findViewById(R.id.uploadButton);
        ticketNumberEditText = findViewById(R.id.supportTicketNumberEditText);

        // An empty saved value is skipped, so the field keeps the content it got from the layout.
        if (!preferences
                .getString("last_ticket_number_preference", "")
                .equals("")) {
            ticketNumberEditText.setText(
                    preferences.getString("last_ticket_number_preference", "")
            );
        }

        uploadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preference defaults to true, so the dialog appears on every tap until the
                // user picks the positive, don't-show option.
                if (preferences.getBoolean("show_email_instructions_preference", true)) {
                    showInstructionsDialog();
                } else {
                    requestCompose();
                }
            }
        });

    }

    /**
     * restartLoader drops the previous loader's data and queries again, so rows inserted while the
     * activity was away appear when the user returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        getLoaderManager().restartLoader(0, null, this);
    }
}
