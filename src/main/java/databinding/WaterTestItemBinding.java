/*
 * Inflates one water_test_item card and looks up its seven views once, in the constructor. A
 * caller can then fill the title, image, description, weight, prices and link through fields
 * instead of searching the view tree on every bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellelin.R;

/**
 * View binding of water_test_item, one product card.
 */
public final class WaterTestItemBinding {
    private final View rootView;
    public final TextView titleView;
    public final ImageView imageView;
    public final TextView descriptionView;
    public final TextView weightView;
    public final TextView priceView;
    public final TextView compareAtPriceView;
    /**
     * linkView is typed as a plain View, so any view type with that id fits; without a cast only
     * clicks, visibility and similar View members are reachable.
     */
    public final View linkView;

    private WaterTestItemBinding(View rootView) {
        this.rootView = rootView;
        this.titleView = rootView.findViewById(R.id.titleView);
        this.imageView = rootView.findViewById(R.id.imageView);
        this.descriptionView = rootView.findViewById(R.id.descriptionView);
        this.weightView = rootView.findViewById(R.id.weightView);
        this.priceView = rootView.findViewById(R.id.priceView);
        this.compareAtPriceView = rootView.findViewById(R.id.compareAtPriceView);
        this.linkView = rootView.findViewById(R.id.linkView);
    }

    public View getRoot() {
        return rootView;
    }

    public static WaterTestItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent goes straight to LayoutInflater. With false, parent only lends its layout
        // parameters, as RecyclerView needs, since it attaches items itself.
        return new WaterTestItemBinding(inflater.inflate(R.layout.water_test_item, parent, attachToParent));
    }
}
