/*
 * Turns the rows of a test_results cursor into list items. The item count is the cursor's row
 * count. Each bind moves the cursor to the item's position and writes six text columns into the
 * holder's views, each after its label string. The cursor is the only shared state: getItemCount,
 * onBindViewHolder and column all read it, and swapCursor replaces it.
 */
package adapters;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sellelin.R;

/**
 * Lists the saved test results of a test_results cursor, one item per row.
 */
public class ResultsAdapter extends RecyclerView.Adapter<ResultsAdapter.ResultViewHolder> {

    private final Context context;

    private Cursor cursor;

    public ResultsAdapter(Context context, Cursor cursor) {
        this.context = context;
        this.cursor = cursor;
    }

    /**
     * Shows the rows of another cursor. The caller keeps closing its cursors.
     */
    public void swapCursor(Cursor newCursor) {
        // Replacing the reference alone changes nothing on screen; notifyDataSetChanged makes
        // RecyclerView ask getItemCount again and rebind every visible item.
        cursor = newCursor;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ResultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ResultViewHolder(LayoutInflater.from(context).inflate(R.layout.test_result_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ResultViewHolder holder, int position) {
        // column reads whatever row the cursor points at, so this move must come first. Positions
        // come from getItemCount, so they run from 0 to count minus one.
        cursor.moveToPosition(position);
        holder.date.setText(context.getString(R.string.upload_email_date) + column("test_date"));
        holder.time.setText(context.getString(R.string.upload_email_time) + column("test_time"));
        holder.spa.setText(context.getString(R.string.upload_email_spa) + column("test_spa"));
        holder.alkalinity.setText(context.getString(R.string.upload_email_alkalinity) + column("test_alkalinity"));
        holder.ph.setText(context.getString(R.string.upload_email_ph) + column("test_ph"));
        holder.chlorine.setText(context.getString(R.string.upload_email_chlorine) + column("test_chlorine"));
    }

    /**
     * getColumnIndexOrThrow throws IllegalArgumentException when the cursor lacks the name, so a
     * cursor without any of the six columns fails when an item is bound.
     */
    private String column(String name) {
        return cursor.getString(cursor.getColumnIndexOrThrow(name));
    }

    @Override
    public int getItemCount() {
        // A null cursor gives an empty list, so no bind reads a cursor before one is set.
        return cursor == null ? 0 : cursor.getCount();
    }

    static class ResultViewHolder extends RecyclerView.ViewHolder {
        final TextView date;
        final TextView time;
        final TextView spa;
        final TextView alkalinity;
        final TextView ph;
        final TextView chlorine;

        ResultViewHolder(View itemView) {
            super(itemView);
            date = itemView.findViewById(R.id.resultDateTextView);
            time = itemView.findViewById(R.id.resultTimeTextView);
            spa = itemView.findViewById(R.id.resultSpaTextView);
            alkalinity = itemView.findViewById(R.id.resultAlkalinityTextView);
            ph = itemView.findViewById(R.id.resultPhTextView);
            chlorine = itemView.findViewById(R.id.resultChlorineTextView);
        }
    }
}
