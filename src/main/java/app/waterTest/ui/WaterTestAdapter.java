/*
 * Shows ProductEntry items in a RecyclerView, one WaterTestItemBinding row each, with
 * WaterTestDiffCallback telling ListAdapter which rows changed. The adapter hands its context,
 * location code and language to every holder through Companion.create. On each bind the holder
 * picks the description language, derives the currency symbol and product link from the location
 * code, then formats weight, price and compare-at price. The symbol is stored on the holder before
 * any price text reads it back, and tapping the link view opens the bound URL with an ACTION_VIEW
 * intent.
 */
package app.waterTest.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import catalog.ProductEntry;

import com.sellelin.R;
import com.sellelin.model.RemoteDataResult;

import databinding.WaterTestItemBinding;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

import java.util.Locale;

public final class WaterTestAdapter extends ListAdapter {
	private final Context context;
	private final String location;
	private final String language;

	/**
	 * The three values are kept only to be handed to every holder this adapter creates; the
	 * Intrinsics checks throw at once if any is null.
	 */
	public WaterTestAdapter(Context context, String location, String language) {
		super(new WaterTestDiffCallback());
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(location, "location");
		Intrinsics.checkNotNullParameter(language, "language");
		this.context = context;
		this.location = location;
		this.language = language;
	}

	/**
	 * Reads the item at the given position from the current list and passes it to the holder,
	 * which rewrites every view of the row.
	 */
	public void bindItem(WaterTestViewHolder holder, int i) {
		Intrinsics.checkNotNullParameter(holder, "holder");
		Object item = getItem(i);
		Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
		holder.bind((ProductEntry) item);
	}

	/**
	 * The view type argument is ignored, so every row uses the same layout and holder type.
	 */
	@Override
	public WaterTestViewHolder onCreateViewHolder(ViewGroup parent, int i) {
		Intrinsics.checkNotNullParameter(parent, "parent");
		return WaterTestViewHolder.companion.create(parent, this.context, this.location, this.language);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
		// The cast holds because onCreateViewHolder only ever creates WaterTestViewHolder.
		bindItem((WaterTestViewHolder) holder,
				i);
	}

	/**
	 * Both url and currencySymbol are assigned on every bind, so a recycled holder does not keep
	 * the previous product's values after bind runs.
	 */
	public static final class WaterTestViewHolder extends RecyclerView.ViewHolder {
		public static final Companion companion = new Companion(null);
		private final WaterTestItemBinding binding;
		private final Context context;
		public String currencySymbol;
		private final String location;
		private final String language;
		private String url;

		private WaterTestViewHolder(WaterTestItemBinding binding, Context context, String location,
				String language) {
			super(binding.getRoot());
			this.binding = binding;
			this.context = context;
			this.location = location;
			this.language = language;
		}

		public WaterTestViewHolder(WaterTestItemBinding binding, Context context, String location,
				String language, DefaultConstructorMarker marker) {
			this(binding, context, location, language);
		}

		/**
		 * Reads holder.url when the click happens, so a recycled holder opens the URL of the
		 * product it currently shows.
		 */
		private static final void openUrl(WaterTestViewHolder holder, View view) {
			Intrinsics.checkNotNullParameter(holder, "this$0");
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(holder.url));
			holder.context.startActivity(intent);
		}

		public final void bind(ProductEntry waterTestResult) {
			String description;
			Intrinsics.checkNotNullParameter(waterTestResult, "waterTestResult");
			this.binding.titleView.setText(waterTestResult.getProduct().getName());
			// The image is found by name: getImagePath gives a drawable resource name, which
			// getIdentifier resolves within the app's package.
			this.binding.imageView.setImageResource(this.context.getResources().getIdentifier(
					waterTestResult.getProduct().getImagePath(), "drawable", this.context.getPackageName()));
			TextView descriptionView = this.binding.descriptionView;
			// Only the French language code selects the French description; any other language
			// gets the default one.
			if (Intrinsics.areEqual(this.language, Locale.FRENCH.getLanguage())) {
				description = waterTestResult.getProduct().getDescriptionFR();
			} else {
				description = waterTestResult.getProduct().getDescription();
			}
			descriptionView.setText(description);
			// The location code selects the currency symbol and the product link.
			String symbolLocation = this.location;
			// Any location code not matched below, such as "2", keeps this default symbol.
			String symbol = "£";
			if (Intrinsics.areEqual(symbolLocation, "0")) {
				symbol = "$";
			} else if (Intrinsics.areEqual(symbolLocation, "1")) {
				symbol = "€";
			} else if (Intrinsics.areEqual(symbolLocation, "3")) {
				symbol = "$";
			} else if (Intrinsics.areEqual(symbolLocation, "4")) {
				symbol = "€";
			} else if (Intrinsics.areEqual(symbolLocation, "5")) {
				symbol = "AED ";
			}
			setCurrencySymbol(symbol);
			// Uses the same codes as the symbol chain so each location's symbol and link stay in
			// step; any unmatched code falls through to getUrlUK.
			String urlLocation = this.location;
			if (Intrinsics.areEqual(urlLocation, "0")) {
				this.url = waterTestResult.getProduct().getUrlCA();
			} else if (Intrinsics.areEqual(urlLocation, "1")) {
				this.url = waterTestResult.getProduct().getUrlDE();
			} else if (Intrinsics.areEqual(urlLocation, "3")) {
				this.url = waterTestResult.getProduct().getUrlUSA();
			} else if (Intrinsics.areEqual(urlLocation, "4")) {
				this.url = waterTestResult.getProduct().getUrlFR();
			} else if (Intrinsics.areEqual(urlLocation, "5")) {
				this.url = waterTestResult.getProduct().getUrlME();
			} else {
				this.url = waterTestResult.getProduct().getUrlUK();
			}
			// Weight is rounded to the nearest gram, so 12.6 shows as 13g between the two
			// localised strings.
			this.binding.weightView.setText(this.context.getString(R.string.weightPrefix) + " "
					+ MathKt.roundToInt(waterTestResult.getWeight()) + "g "
					+ this.context.getString(R.string.weightSuffix));
			// Location "4" hides the price, but its text is still set below.
			this.binding.priceView.setVisibility(Intrinsics.areEqual(this.location, "4") ? View.GONE : View.VISIBLE);
			TextView priceText = this.binding.priceView;
			RemoteDataResult price = waterTestResult.getProduct().getPrice();
			String priceLabel;
			// Price is a three-state remote result; a loading or failed fetch shows fixed English
			// text instead of a number.
			if (price instanceof RemoteDataResult.Loading) {
				priceLabel = "Fetching price...";
			} else if (price instanceof RemoteDataResult.Failed) {
				priceLabel = "Unable To Fetch Price";
			} else if (price instanceof RemoteDataResult.Success) {
				// Prices for location "1" are shown multiplied by 1.19.
				if (Intrinsics.areEqual(this.location, "1")) {
					String currency = getCurrencySymbol();
					// For example a fetched price of 10.00 becomes 11.90 here; %.2f rounds to two
					// decimals in the default locale, so the separator may be a comma.
					String formatted = String.format("%.2f",
							((RemoteDataResult.Success) price).getPrice() * 1.1900001f);
					Intrinsics.checkNotNullExpressionValue(formatted, "format(...)");
					priceLabel = currency + formatted;
				} else {
					String currency = getCurrencySymbol();
					String formatted = String.format("%.2f", ((RemoteDataResult.Success) price).getPrice());
					Intrinsics.checkNotNullExpressionValue(formatted, "format(...)");
					priceLabel = currency + formatted;
				}
			} else {
				// Reached for a null price or any other subtype of the result, since no instanceof
				// test above matches them.
				throw new NoWhenBranchMatchedException();
			}
			priceText.setText(priceLabel);
			// Only a successful compare-at fetch is shown; loading or failed states leave the view
			// hidden instead of showing placeholder text.
			RemoteDataResult compareAtPrice = waterTestResult.getProduct().getCompareAtPrice();
			RemoteDataResult.Success compareAtPriceSuccess;
			if (compareAtPrice instanceof RemoteDataResult.Success) {
				compareAtPriceSuccess = (RemoteDataResult.Success) compareAtPrice;
			} else {
				compareAtPriceSuccess = null;
			}
			if (compareAtPriceSuccess != null) {
				this.binding.compareAtPriceView.setVisibility(View.VISIBLE);
				// Strike-through for the original price.
				this.binding.compareAtPriceView.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
				TextView compareAtPriceText = this.binding.compareAtPriceView;
				String compareAtPriceLabel;
				if (Intrinsics.areEqual(this.location, "1")) {
					String currency = getCurrencySymbol();
					String formatted = String.format("%.2f", compareAtPriceSuccess.getPrice() * 1.1900001f);
					Intrinsics.checkNotNullExpressionValue(formatted, "format(...)");
					compareAtPriceLabel = currency + formatted;
				} else {
					String currency = getCurrencySymbol();
					String formatted = String.format("%.2f", compareAtPriceSuccess.getPrice());
					Intrinsics.checkNotNullExpressionValue(formatted, "format(...)");
					compareAtPriceLabel = currency + formatted;
				}
				compareAtPriceText.setText(compareAtPriceLabel);
			}
			// Runs on every bind so a recycled row that last showed a compare-at price hides it
			// again.
			if (!(waterTestResult.getProduct().getCompareAtPrice() instanceof RemoteDataResult.Success)) {
				this.binding.compareAtPriceView.setVisibility(View.GONE);
			}
			this.binding.linkView.setVisibility(this.url == null ? View.GONE : View.VISIBLE);
			// The listener is replaced on each bind and stays attached even while the link view is
			// hidden.
			this.binding.linkView.setOnClickListener(view -> openUrl(this, view));
		}

		/**
		 * Throws if read before setCurrencySymbol has run, which is why bind sets the symbol
		 * before building any price label.
		 */
		public final String getCurrencySymbol() {
			String symbol = this.currencySymbol;
			if (symbol != null) {
				return symbol;
			}
			Intrinsics.throwUninitializedPropertyAccessException("currencySymbol");
			return null;
		}

		public final void setCurrencySymbol(String symbol) {
			Intrinsics.checkNotNullParameter(symbol, "<set-?>");
			this.currencySymbol = symbol;
		}

		public static final class Companion {
			private Companion() {
			}

			public Companion(DefaultConstructorMarker marker) {
				this();
			}

			/**
			 * Inflates the row without attaching it to parent, since RecyclerView attaches item
			 * views itself, then passes the adapter's settings into the new holder.
			 */
			public final WaterTestViewHolder create(ViewGroup parent, Context context, String location,
					String language) {
				Intrinsics.checkNotNullParameter(parent, "parent");
				Intrinsics.checkNotNullParameter(context, "context");
				Intrinsics.checkNotNullParameter(location, "location");
				Intrinsics.checkNotNullParameter(language, "language");
				WaterTestItemBinding binding = WaterTestItemBinding.inflate(LayoutInflater.from(parent.getContext()),
						parent, false);
				Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
				return new WaterTestViewHolder(binding, context, location, language, null);
			}
		}
	}
}
