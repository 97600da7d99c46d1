/*
 * Serves product and test-result rows from the local SQLite database through a content provider,
 * adding live store prices to product rows. query matches the URI and appends the two French
 * description columns to the caller's projection. The product paths read either the products table
 * or a recommend_lookup join, choose a store feed from the default_location_preference setting,
 * and download it once with fetchJson. Each database row is then copied into a MatrixCursor shaped
 * by productColumns, together with the price found for its handle. Test results are read, inserted
 * and deleted by ID directly, all through the helper that onCreate creates before any other call.
 */
package com.sellelin.providers;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.BaseColumns;
import android.util.Base64;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import database.DatabaseHelper;
import database.ProductsTable;
import database.RecommendLookupTable;

public class CanadianSpaProvider extends ContentProvider {

    /**
     * The platform creates content providers through a public no-argument constructor, so setup is
     * left to onCreate.
     */
    public CanadianSpaProvider() {

    }

    /**
     * Column layout of every product cursor returned to callers. Rows are filled by column name,
     * so the order here, not the order of the add calls, decides column positions. The last two
     * columns come from the fetched feed rather than from the database.
     */
    public static final String[] productColumns = {
            "product_id", "product_name", "product_price", "product_description", "product_url_uk",
            "product_image", "product_short_description", "product_handle_uk", "product_url_ca",
            "product_handle_ca", "product_url_usa", "product_handle_usa", "product_url_de",
            "product_handle_de", "product_url_fr", "product_handle_fr", "product_shopify_price",
            "product_shopify_compare_price"};


    /**
     * Static and shared by all instances; codes 0 and 1 are product queries, 2 is the whole
     * test_results table and 3 is one test_results row.
     */
    private static UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    private DatabaseHelper databaseHelper;

    static {
        uriMatcher.addURI("com.sellelin.provider", "products", 0);
        uriMatcher.addURI("com.sellelin.provider", "productsjoinrecommended", 1);
        uriMatcher.addURI("com.sellelin.provider", "test_results", 2);
        // The "#" wildcard matches only a numeric segment, so test_results/42 gives code 3 while
        // test_results/abc gives NO_MATCH.
        uriMatcher.addURI("com.sellelin.provider", "test_results" + "/#",
                3);
    }

    /**
     * Recommended-products variant of queryProducts: the same feed choice and price merge, but
     * over the recommend_lookup join. Returns null when the location preference holds none of the
     * five known values, after closing the database cursor.
     */
    private Cursor queryRecommendedProducts(SQLiteDatabase db, String[] projection, String selection,
                                            String[] selectionArgs, String sortOrder) {

        //Change the ID column to the qualified version because two tables are used.
        String[] projectionToChange = new String[projection.length];
        // Assumes a non-null projection; query passes its widened copy, which holds at least the
        // two appended French columns.
        for(int i = 0; i < projection.length; i++){
            if(projection[i].equals(BaseColumns._ID)){
                projectionToChange[i] = ProductsTable.qualify(projection[i]);
            } else {
                projectionToChange[i] = projection[i];
            }
        }

        // An inner join, so lookup rows without a matching product are dropped. selection and
        // sortOrder are passed through unchanged, so any column they name that exists in both
        // tables must already be qualified by the caller.
        Cursor productCursor = db.query("recommend_lookup JOIN products ON "
                        + RecommendLookupTable.qualify("rl_product_id") + " = "
                        + ProductsTable.qualify("product_id"), projectionToChange, selection,
                selectionArgs,null,null,sortOrder);

        String shopifyHandle;
        String productHandleColumnName;
        int handleColumnIndex;
        JSONObject productJSON;
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(getContext());

        // "N/A" is returned when the preference was never saved; it matches no case below and so
        // leads to a null result.
        String localeString = prefs.getString("default_location_preference", "N/A");

        // Picks both the database column holding this store's handle and the feed to download. The
        // feed is fetched once, before any row is read, and query blocks until fetchJson returns
        // or times out.
        switch(localeString) {
            //0 = Canada
            case "0":
                productHandleColumnName = "product_handle_ca";
                productJSON = fetchJson("https://store-ca.example/collections/chemicals/products.json?limit=1000", localeString);
                break;
            //1 = Germany
            case "1":
                productHandleColumnName = "product_handle_de";
                productJSON = fetchJson("https://store-de.example/collections/wasserplfege/products.json?limit=1000", localeString);
                break;
            //2 = UK
            case "2":
                productHandleColumnName = "product_handle_uk";
                productJSON = fetchJson("https://www.store-uk.example/collections/essential-chemicals/products.json?limit=1000", localeString);
                break;
            //3 = USA
            case "3":
                productHandleColumnName = "product_handle_usa";
                productJSON = fetchJson("https://www.store-us.example/collections/chemicals/products.json?limit=1000", localeString);
                break;
            //4 = France
            case "4":
                productHandleColumnName = "product_handle_fr";
                // This feed has a different shape: entries are matched on "id" and carry
                // sale_price and regular_price instead of variants, and fetchJson adds a Basic
                // Authorization header only for this value.
                productJSON = fetchJson("https://www.store-fr.example/wc-api/v2/products?filter[limit]=-1", localeString);
                break;
            default: productCursor.close(); return null;
        }

        // Moving to the first row and then one back leaves the cursor before row 0, so the while
        // loop starts at row 0. On an empty result nothing is visited and an empty MatrixCursor is
        // returned.
        productCursor.moveToFirst();
        productCursor.moveToPrevious();

        MatrixCursor matrixCursor = new MatrixCursor(productColumns);
        String price = null, comparePrice = null;

        // price and comparePrice are reset for each row so a match from the previous row cannot
        // carry over.
        while(productCursor.moveToNext()) {
            price = null;
            comparePrice = null;
            // The chosen handle column must be among the projected columns for a handle to be
            // read.
            handleColumnIndex = productCursor.getColumnIndex(productHandleColumnName);
            shopifyHandle = productCursor.getString(handleColumnIndex);
            Log.d("Database Product Handle", String.valueOf(shopifyHandle));

            // When the download or parse failed, productJSON is null and every row falls through
            // to the "N/A" price below.
            if (productJSON != null) {
                try {
                    JSONArray products = productJSON.getJSONArray("products");
                    //Loops over the products JSON array and finds the product with the corresponding handle.

                    if (localeString.equals("4")) {
                        for (int j = 0; j < products.length(); j++) {
                            // The loop does not stop at a match, so if several entries share an id
                            // the last one wins. getString turns a numeric id into text, so a feed
                            // id of 123 matches a stored handle "123".
                            if (products.getJSONObject(j).getString("id").equals(shopifyHandle)) {

                                // getString turns a JSON null into the text "null", so this test
                                // covers both. For example, sale_price null and regular_price
                                // 19.99 give price 19.99 and compare "null"; sale_price 14.99
                                // gives price 14.99 and compare 19.99.
                                if(products.getJSONObject(j).getString("sale_price").equals("null")) {
                                    price = products.getJSONObject(j).getString("regular_price");
                                    comparePrice = "null";
                                } else {
                                    price = products.getJSONObject(j).getString("sale_price");
                                    comparePrice = products.getJSONObject(j).getString("regular_price");
                                }
                                Log.d("ShopifyData", shopifyHandle + ":" + price + ":" + comparePrice);

                            }
                        }
                    } else {
                        for (int j = 0; j < products.length(); j++) {
                            if (products.getJSONObject(j).getString("handle").equals(shopifyHandle)) {
                                // Only the first variant is read. A JSON null compare_at_price
                                // arrives as the text "null", the same marker used for rows
                                // without a price.
                                price = products.getJSONObject(j).getJSONArray("variants").getJSONObject(0).getString("price");
                                comparePrice = products.getJSONObject(j).getJSONArray("variants").getJSONObject(0).getString("compare_at_price");
                                Log.d("ShopifyData", shopifyHandle + ":" + price + ":" + comparePrice);

                            }

                        }
                    }
                } catch (JSONException e) {
                    // A missing key, such as no "products" array or an entry without "handle",
                    // ends the scan for this row only; any price already found is kept and the row
                    // is still emitted.
                    Log.d("ShopifyRetrieval", "Error parsing JSON");
                }
            }

            // Every column read here must be in the projection; the database cursor supplies the
            // values, the builder places them by name.
            MatrixCursor.RowBuilder builder = matrixCursor.newRow()
                    .add("product_id", productCursor.getString(productCursor.getColumnIndex("product_id")))
                    .add("product_name", productCursor.getString(productCursor.getColumnIndex("product_name")))
                    .add("product_price", productCursor.getString(productCursor.getColumnIndex("product_price")))
                    .add("product_url_uk", productCursor.getString(productCursor.getColumnIndex("product_url_uk")))
                    .add("product_image", productCursor.getString(productCursor.getColumnIndex("product_image")))
                    .add("product_handle_uk", productCursor.getString(productCursor.getColumnIndex("product_handle_uk")))
                    .add("product_url_ca", productCursor.getString(productCursor.getColumnIndex("product_url_ca")))
                    .add("product_handle_ca", productCursor.getString(productCursor.getColumnIndex("product_handle_ca")))
                    .add("product_url_usa", productCursor.getString(productCursor.getColumnIndex("product_url_usa")))
                    .add("product_handle_usa", productCursor.getString(productCursor.getColumnIndex("product_handle_usa")))
                    .add("product_url_de", productCursor.getString(productCursor.getColumnIndex("product_url_de")))
                    .add("product_handle_de", productCursor.getString(productCursor.getColumnIndex("product_handle_de")))
                    .add("product_url_fr", productCursor.getString(productCursor.getColumnIndex("product_url_fr")))
                    .add("product_handle_fr", productCursor.getString(productCursor.getColumnIndex("product_handle_fr")));

            // The description language follows the device locale, not the store preference; the
            // French columns are readable because query appended them to the projection.
            if(Locale.getDefault().getLanguage().equals("fr")) {
                builder.add("product_description", productCursor.getString(productCursor.getColumnIndex("product_description_fr")));
                builder.add("product_short_description", productCursor.getString(productCursor.getColumnIndex("product_short_description_fr")));
            } else {
                builder.add("product_description", productCursor.getString(productCursor.getColumnIndex("product_description")));
                builder.add("product_short_description", productCursor.getString(productCursor.getColumnIndex("product_short_description")));

            }

            // Rows with no matched or an empty price get "N/A" and the same "null" compare marker
            // a feed null produces, so consumers can test one marker.
            if(price == null || price.equals("")) {
                Log.d("ParseJson","In Else Block");
                builder.add("product_shopify_price", "N/A");
                builder.add("product_shopify_compare_price", "null");


            } else {
                builder.add("product_shopify_price", price);
                builder.add("product_shopify_compare_price", comparePrice);

            }
        }

        // The database cursor is closed here; the caller owns only the returned MatrixCursor,
        // which holds copies of the row values.
        productCursor.close();
        return matrixCursor;
    }


    @Override
    public boolean onCreate() {
        // The helper is shared by every later query, insert and delete call on this provider.
        databaseHelper = new DatabaseHelper(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        SQLiteDatabase db = databaseHelper.getReadableDatabase();

        // Widens the projection with two slots, so {"product_id","product_name"} becomes
        // {"product_id","product_name","product_description_fr","product_short_description_fr"}.
        // Both columns must exist in the products table for codes 0 and 1.
        String[] projectionCopy = Arrays.copyOf(projection,projection.length+2);
        projectionCopy[projection.length] = "product_description_fr";
        projectionCopy[projection.length+1] = "product_short_description_fr";


        // The test_results path gets the original projection; code 3 and unmatched URIs return
        // null.
        switch (uriMatcher.match(uri)) {
            case 0:
                return queryProducts(projectionCopy,selection,selectionArgs,sortOrder,db);
            case 2:
                return queryTestResults(db, projection, selection, selectionArgs, sortOrder);
            case 1:
                return queryRecommendedProducts(db,projectionCopy,selection,selectionArgs,sortOrder);
            default:
                return null;
        }

    }


    @Override
    public String getType(Uri uri) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Only code 2 writes; any other URI returns null without inserting.
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        long _id;
        Uri returnUri = null;
        //Determines which Uri was passed in.
        switch (uriMatcher.match(uri)) {
            case 2:
                _id = db.insert("test_results",
                        null, values);
                // The new row ID is appended to the content URI, e.g. row 7 gives CONTENT_URI/7,
                // the form delete expects.
                returnUri = ContentUris.withAppendedId(DatabaseContract.TestResultsContract.CONTENT_URI, _id);

        }

        return returnUri;
    }





    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int delete(Uri uri,String selection, String[] selectionArgs) {

        // Only a single-row URI (code 3) deletes; selection and selectionArgs are ignored, and
        // other URIs return -1 without touching the table.
        SQLiteDatabase db = databaseHelper.getWritableDatabase();

        if(uriMatcher.match(uri) == 3) {
            long id;
            // parseId reads the last path segment, so test_results/42 deletes the row whose _id is
            // 42, bound as an argument rather than spliced into the SQL.
            id = ContentUris.parseId(uri);
            return db.delete("test_results",
                    BaseColumns._ID + " = ?",
                    new String[] {Long.toString(id)});

        }
        return -1;

    }

    /**
     * Plain products-table query; after choosing the feed it hands the open cursor to
     * mergeShopifyPrices, which derives the handle column again from the same localeString and
     * closes the cursor.
     */
    private Cursor queryProducts(
            String[] projection,
            String selection,
            String[] selectionArgs,
            String sortOrder, SQLiteDatabase db) {

            Cursor productCursor = db.query("products",projection, selection,
                selectionArgs,null,null,sortOrder);

            JSONObject productJSON;
            SharedPreferences prefs = PreferenceManager
                    .getDefaultSharedPreferences(getContext());

            String localeString = prefs.getString("default_location_preference", "N/A");

            switch(localeString) {
                //0 = Canada
                case "0":
                    productJSON = fetchJson("https://store-ca.example/collections/chemicals/products.json?limit=1000",localeString);

                    break;
                //1 = Germany
                case "1":
                    productJSON = fetchJson("https://store-de.example/collections/wasserplfege/products.json?limit=1000", localeString);
                    break;
                //2 = UK
                case "2":
                    productJSON = fetchJson("https://www.store-uk.example/collections/essential-chemicals/products.json?limit=1000", localeString);

                    break;
                //3 = USA
                case "3":
                    productJSON = fetchJson("https://www.store-us.example/collections/chemicals/products.json?limit=1000", localeString);

                    break;
                //4 = France
                case "4":
                    productJSON = fetchJson("https://www.store-fr.example/wc-api/v2/products?filter[limit]=-1", localeString);
                    break;
                // With an unknown preference the database cursor is closed and no cursor is
                // returned, so mergeShopifyPrices never sees an unknown value from here.
                default: productCursor.close(); return null;
                }


            return mergeShopifyPrices(productJSON, productCursor, localeString);

    }


    /**
     * Returns the database cursor itself, unwrapped, so closing it is the caller's job.
     */
    private Cursor queryTestResults(
            SQLiteDatabase db, String[] projection, String selection,
            String[] selectionArgs, String sortOrder) {
        return db.query("test_results",projection,selection,
                selectionArgs,null,null,sortOrder);
    }

/**
 * Sends a GET request, reads the whole body and parses it as a single JSON object. Returns null
 * when a caught exception occurs, including a top-level array body and HTTP error statuses, for
 * which getInputStream throws an IOException.
 */
private JSONObject fetchJson(String stringURL, String localeString) {
    JSONObject productJSON = null;
    InputStream inputStream = null;
    BufferedReader bufferedReader=null;
    HttpURLConnection urlConnection = null;

    try {
        URL url = new URL(stringURL);

        Log.d("ShopifyRetrieval",stringURL);
        urlConnection = (HttpURLConnection) url.openConnection();
        // Connecting and each read are bounded, at 3000 ms. A timeout surfaces as
        // SocketTimeoutException, and this method returns null.
        urlConnection.setConnectTimeout(3000);
        urlConnection.setReadTimeout(3000);

        // Request properties must be set before connect(); setting them afterwards throws
        // IllegalStateException. The key and secret are joined with a colon, UTF-8 encoded and
        // Base64-encoded with NO_WRAP so the header stays on one line.
        if(localeString.equals("4")) {
            String consumerKey = "YOUR_CONSUMER_KEY";
            String consumerPassword = "YOUR_CONSUMER_SECRET";

            String encodedFinalKey = Base64.encodeToString((consumerKey + ":" + consumerPassword).getBytes(StandardCharsets.UTF_8),Base64.NO_WRAP);

            urlConnection.setRequestProperty ("Authorization", "Basic " + encodedFinalKey);
        }
        urlConnection.connect();

        Log.d("ShopifyRetrieval", "POST CONNECTION");


        inputStream = urlConnection.getInputStream();
        Log.d("ShopifyRetrieval", "POST INPUT STREAM");

        // No charset is given, so the platform default is used, which is UTF-8 on Android.
        bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
        StringBuffer buffer = new StringBuffer();
        String line;

        // readLine strips line endings; re-adding "\n" keeps line breaks inside string values and
        // does not change how the JSON parses.
        while ((line = bufferedReader.readLine()) != null) {
            buffer.append(line + "\n");
        }

        String JSONString = buffer.toString();
        productJSON = new JSONObject(JSONString);

    } catch (SocketTimeoutException e) {
        // SocketTimeoutException and MalformedURLException are subclasses of IOException, so they
        // must be caught before the IOException clause to get their own log lines.
        Log.d("ShopifyRetrieval", "TIMEOUT ERROR");
        Log.d("ShopifyRetrieval", e.getMessage());

    } catch (JSONException e) {
        Log.d("ShopifyRetrieval", "JSON ERROR");
        Log.d("ShopifyRetrieval", e.getMessage());

    } catch (MalformedURLException e) {
        Log.d("ShopifyRetrieval", "MALFORMED URL ERROR");
        Log.d("ShopifyRetrieval", e.getMessage());

    } catch (IOException e) {
        Log.d("ShopifyRetrieval", "IO ERROR");
        Log.d("ShopifyRetrieval", e.getMessage());

    } finally {
        // Runs on success and on every caught failure; closing the reader also closes the wrapped
        // input stream.
        if (urlConnection != null) {
            urlConnection.disconnect();
        }
        if (bufferedReader != null) {
            try {
                bufferedReader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    return productJSON;

}

    /**
     * Copies each database row into a productColumns-shaped cursor with the feed price for its
     * handle, then closes productCursor, so callers must not use it afterwards.
     */
    private MatrixCursor mergeShopifyPrices(JSONObject productJSON, Cursor productCursor, String localeString) {
        int handleColumnIndex;
        String productHandleColumnName;
        String shopifyHandle;
        String price = null, comparePrice = null;
        MatrixCursor matrixCursor = new MatrixCursor(productColumns);


        productCursor.moveToFirst();
        productCursor.moveToPrevious();
        while(productCursor.moveToNext()) {
            price = null;
            comparePrice = null;

            // localeString does not change inside the loop, so every row resolves to the same
            // handle column; an unknown value yields no column and no handle.
            switch(localeString) {
                //0 = Canada
                case "0":
                    productHandleColumnName = "product_handle_ca";
                    break;
                //1 = Germany
                case "1":
                    productHandleColumnName = "product_handle_de";
                    break;
                //2 = UK
                case "2":
                    productHandleColumnName = "product_handle_uk";
                    break;
                //3 = USA
                case "3":
                    productHandleColumnName = "product_handle_usa";
                    break;
                //4 = France
                case "4":
                    productHandleColumnName = "product_handle_fr";
                    break;
                default:
                    productHandleColumnName = null;
                    break;
            }
            if (productHandleColumnName != null) {
                handleColumnIndex = productCursor.getColumnIndex(productHandleColumnName);
                shopifyHandle = productCursor.getString(handleColumnIndex);
            } else {
                shopifyHandle = null;
            }
            // String.valueOf logs "null" instead of failing when the handle is missing.
            Log.d("Database Product Handle", String.valueOf(shopifyHandle));

            if (productJSON != null) {
                try {
                    JSONArray products = productJSON.getJSONArray("products");
                    //Loops over the products JSON array and finds the product with the corresponding handle.

                    if (localeString.equals("4")) {
                        for (int j = 0; j < products.length(); j++) {
                            // equals returns false for a null handle, so a row without a handle
                            // never matches and ends up with "N/A".
                            if (products.getJSONObject(j).getString("id").equals(shopifyHandle)) {

                                if(products.getJSONObject(j).getString("sale_price").equals("null")) {
                                    price = products.getJSONObject(j).getString("regular_price");
                                    comparePrice = "null";
                                } else {
                                    price = products.getJSONObject(j).getString("sale_price");
                                    comparePrice = products.getJSONObject(j).getString("regular_price");
                                }
                                Log.d("ShopifyData", shopifyHandle + ":" + price + ":" + comparePrice);

                            }
                        }
                    } else {
                        for (int j = 0; j < products.length(); j++) {
                            if (products.getJSONObject(j).getString("handle").equals(shopifyHandle)) {
                                // Reads the first variant only; products with several variants
                                // report that variant's price and compare price.
                                price = products.getJSONObject(j).getJSONArray("variants").getJSONObject(0).getString("price");
                                comparePrice = products.getJSONObject(j).getJSONArray("variants").getJSONObject(0).getString("compare_at_price");
                                Log.d("ShopifyData", shopifyHandle + ":" + price + ":" + comparePrice);

                            }

                        }
                    }
                } catch (JSONException e) {
                    // Only this row's scan stops; rows after it are still matched against the same
                    // feed object.
                    Log.d("ShopifyRetrieval", "Error parsing JSON");
                }
            }

            // These are the same columns and value sources as in queryRecommendedProducts, so both
            // product URIs return rows of the same shape.
            MatrixCursor.RowBuilder builder = matrixCursor.newRow()
                    .add("product_id", productCursor.getString(productCursor.getColumnIndex("product_id")))
                    .add("product_name", productCursor.getString(productCursor.getColumnIndex("product_name")))
                    .add("product_price", productCursor.getString(productCursor.getColumnIndex("product_price")))
                    .add("product_url_uk", productCursor.getString(productCursor.getColumnIndex("product_url_uk")))
                    .add("product_image", productCursor.getString(productCursor.getColumnIndex("product_image")))
                    .add("product_handle_uk", productCursor.getString(productCursor.getColumnIndex("product_handle_uk")))
                    .add("product_url_ca", productCursor.getString(productCursor.getColumnIndex("product_url_ca")))
                    .add("product_handle_ca", productCursor.getString(productCursor.getColumnIndex("product_handle_ca")))
                    .add("product_url_usa", productCursor.getString(productCursor.getColumnIndex("product_url_usa")))
                    .add("product_handle_usa", productCursor.getString(productCursor.getColumnIndex("product_handle_usa")))
                    .add("product_url_de", productCursor.getString(productCursor.getColumnIndex("product_url_de")))
                    .add("product_handle_de", productCursor.getString(productCursor.getColumnIndex("product_handle_de")))
                    .add("product_url_fr", productCursor.getString(productCursor.getColumnIndex("product_url_fr")))
                    .add("product_handle_fr", productCursor.getString(productCursor.getColumnIndex("product_handle_fr")));

            if(Locale.getDefault().getLanguage().equals("fr")) {
                builder.add("product_description", productCursor.getString(productCursor.getColumnIndex("product_description_fr")));
                builder.add("product_short_description", productCursor.getString(productCursor.getColumnIndex("product_short_description_fr")));
            } else {
                builder.add("product_description", productCursor.getString(productCursor.getColumnIndex("product_description")));
                builder.add("product_short_description", productCursor.getString(productCursor.getColumnIndex("product_short_description")));

            }

            // For example, a row whose handle is absent from the feed reaches here with price null
            // and gets "N/A" and "null".
            if(price == null || price.equals("")) {
                Log.d("ParseJson","In Else Block");
                builder.add("product_shopify_price", "N/A");
                builder.add("product_shopify_compare_price", "null");


            } else {
                builder.add("product_shopify_price", price);
                builder.add("product_shopify_compare_price", comparePrice);

            }
        }

        // Closing here releases the database cursor once every row has been copied; the returned
        // MatrixCursor needs no database access.
        productCursor.close();
        return matrixCursor;

    }





}
