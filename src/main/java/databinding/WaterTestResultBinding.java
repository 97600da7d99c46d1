/*
 * Inflates water_test_result and resolves its eleven views once. These are four RecyclerViews for
 * product lists by section, a status and an info text each for alkalinity, pH and chlorine, and
 * one extra chlorine note. Callers then fill them through fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sellelin.R;

/**
 * View binding of water_test_result.
 */
public final class WaterTestResultBinding {
    private final View rootView;
    public final RecyclerView alkalinityProducts;
    public final RecyclerView phProducts;
    public final RecyclerView chlorineProducts;
    public final RecyclerView sanitizeProducts;
    public final TextView alkalinityStatus;
    public final TextView alkalinityInfo;
    public final TextView phStatus;
    public final TextView phInfo;
    public final TextView chlorineStatus;
    public final TextView chlorineInfo;
    public final TextView chlorineUvNote;

    /**
     * findViewById returns null for an id the layout lacks, so such a field stays null and fails
     * only when a caller uses it.
     */
    private WaterTestResultBinding(View rootView) {
        this.rootView = rootView;
        this.alkalinityProducts = rootView.findViewById(R.id.alkalinityProducts);
        this.phProducts = rootView.findViewById(R.id.phProducts);
        this.chlorineProducts = rootView.findViewById(R.id.chlorineProducts);
        this.sanitizeProducts = rootView.findViewById(R.id.sanitizeProducts);
        this.alkalinityStatus = rootView.findViewById(R.id.alkalinityStatus);
        this.alkalinityInfo = rootView.findViewById(R.id.alkalinityInfo);
        this.phStatus = rootView.findViewById(R.id.phStatus);
        this.phInfo = rootView.findViewById(R.id.phInfo);
        this.chlorineStatus = rootView.findViewById(R.id.chlorineStatus);
        this.chlorineInfo = rootView.findViewById(R.id.chlorineInfo);
        this.chlorineUvNote = rootView.findViewById(R.id.chlorineUvNote);
    }

    public View getRoot() {
        return rootView;
    }

    /**
     * With attachToParent false the inflated screen comes back unattached and parent only lends
     * its layout parameters; callers add it themselves.
     */
    public static WaterTestResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new WaterTestResultBinding(inflater.inflate(R.layout.water_test_result, parent, attachToParent));
    }
}
