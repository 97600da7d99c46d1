package app.waterTest.ui;

import O0.UnmatchedBranchException;

import a0.StringResources;

import a1.StringCompanion;
import a1.j_2;
import a1.p_2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.m_2;

import com.sellelin.model.RemoteDataResult;

import app.math.FloatRounder;

import e0.WaterTestItemBinding;

import f0.WaterTestResult;

import java.util.Arrays;
import java.util.Locale;

/**
 * Location and language are fixed for the adapter's life and are passed to every holder it
 * creates.
 */
public final class WaterTestAdapter extends m_2 {
	private final Context context;
	private final String location;
	private final String language;

	public WaterTestAdapter(Context context, String location, String language) {
		super(new WaterTestDiffCallback());
		p_2.f(context, "context");
		p_2.f(location, "location");
		p_2.f(language, "language");
		this.context = context;
		this.location = location;
		this.language = language;
	}

	public void bindItem(WaterTestViewHolder holder, int i) {
		p_2.f(holder, "holder");
		Object item = C(i);
		p_2.e(item, "getItem(...)");
		holder.bind((WaterTestResult) item);
	}

	@Override
	public WaterTestViewHolder t(ViewGroup parent, int i) {
		p_2.f(parent, "parent");
		// Holders get the adapter's context, which is used for resources and for launching links.
		// Inflation uses the parent's context.
		return WaterTestViewHolder.companion.create(parent, this.context, this.location, this.language);
	}

	@Override
	public void r(RecyclerView.C_2 holder, int i) {
		// The cast holds because t only ever creates WaterTestViewHolder.
		bindItem((WaterTestViewHolder) holder,
				i);
	}

	public static final class WaterTestViewHolder extends RecyclerView.C_2 {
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
				String language, j_2 marker) {
			// The extra parameter is ignored; this constructor only forwards.
			this(binding, context, location, language);
		}

		private static final void openUrl(WaterTestViewHolder holder, View view) {
			p_2.f(holder, "this$0");
			Intent intent = new Intent("android.intent.action.VIEW");
			intent.setData(Uri.parse(holder.url));
			holder.context.startActivity(intent);
		}

		public final void bind(WaterTestResult waterTestResult) {
			String description;
			p_2.f(waterTestResult, "waterTestResult");
			this.binding.titleView.setText(waterTestResult.getProduct().getName());
			// The image is looked up by drawable name. getIdentifier returns 0 when no drawable
			// has that name.
			this.binding.imageView.setImageResource(this.context.getResources().getIdentifier(
					waterTestResult.getProduct().getImagePath(), "drawable", this.context.getPackageName()));
			TextView descriptionView = this.binding.descriptionView;
			// Only an exact match with the French language code picks the French text. Every other
			// language gets the default description.
			if (p_2.a(this.language, Locale.FRENCH.getLanguage())) {
				description = waterTestResult.getProduct().getDescriptionFR();
			} else {
				description = waterTestResult.getProduct().getDescription();
			}
			descriptionView.setText(description);
			// The location code selects the currency symbol and the product link.
			String symbolLocation = this.location;
			// Any location code other than 0, 1, 3, 4 and 5 keeps £. The space after AED separates
			// it from the number.
			String symbol = "£";
			if (p_2.a(symbolLocation, "0")) {
				symbol = "$";
			} else if (p_2.a(symbolLocation, "1")) {
				symbol = "€";
			} else if (p_2.a(symbolLocation, "3")) {
				symbol = "$";
			} else if (p_2.a(symbolLocation, "4")) {
				symbol = "€";
			} else if (p_2.a(symbolLocation, "5")) {
				symbol = "AED ";
			}
			setCurrencySymbol(symbol);
			// Same codes as above. Any other code uses the UK link.
			String urlLocation = this.location;
			if (p_2.a(urlLocation, "0")) {
				this.url = waterTestResult.getProduct().getUrlCA();
			} else if (p_2.a(urlLocation, "1")) {
				this.url = waterTestResult.getProduct().getUrlDE();
			} else if (p_2.a(urlLocation, "3")) {
				this.url = waterTestResult.getProduct().getUrlUSA();
			} else if (p_2.a(urlLocation, "4")) {
				this.url = waterTestResult.getProduct().getUrlFR();
			} else if (p_2.a(urlLocation, "5")) {
				this.url = waterTestResult.getProduct().getUrlME();
			} else {
				this.url = waterTestResult.getProduct().getUrlUK();
			}
			// Produces text such as "<prefix> 250g <suffix>".
			this.binding.weightView.setText(this.context.getString(StringResources.weightPrefix) + " "
					+ FloatRounder.toRoundedInt(waterTestResult.getWeight()) + "g "
					+ this.context.getString(StringResources.weightSuffix));
			// 8 and 0 are View.GONE and View.VISIBLE. Location "4" hides the price, but its text
			// is still set below.
			this.binding.priceView.setVisibility(p_2.a(this.location, "4") ? 8 : 0);
			TextView priceText = this.binding.priceView;
			RemoteDataResult price = waterTestResult.getProduct().getPrice();
			String priceLabel;
			if (price instanceof RemoteDataResult.Loading) {
				priceLabel = "Fetching price...";
			} else if (price instanceof RemoteDataResult.Failed) {
				priceLabel = "Unable To Fetch Price";
			} else if (price instanceof RemoteDataResult.Success) {
				// Prices for location "1" are shown multiplied by 1.19.
				if (p_2.a(this.location, "1")) {
					String currency = getCurrencySymbol();
					StringCompanion stringCompanion = StringCompanion.a;
					// Formats in the default locale, so the decimal separator follows the device.
					// A price of 10 gives 10 × 1.1900001 = 11.900001, printed as "11.90".
					String formatted = String.format("%.2f",
							Arrays.copyOf(new Object[] {
									Float.valueOf(((RemoteDataResult.Success) price).getPrice()
											* 1.1900001f) },
									1));
					p_2.e(formatted, "format(...)");
					priceLabel = currency + formatted;
				} else {
					String currency = getCurrencySymbol();
					StringCompanion stringCompanion = StringCompanion.a;
					String formatted = String
							.format("%.2f",
									Arrays.copyOf(
											new Object[] {
													Float.valueOf(((RemoteDataResult.Success) price).getPrice()) },
											1));
					p_2.e(formatted, "format(...)");
					priceLabel = currency + formatted;
				}
			} else {
				// Any other result type fails the bind.
				throw new UnmatchedBranchException();
			}
			priceText.setText(priceLabel);
			RemoteDataResult compareAtPrice = waterTestResult.getProduct().getCompareAtPrice();
			RemoteDataResult.Success compareAtPriceSuccess;
			if (compareAtPrice instanceof RemoteDataResult.Success) {
				compareAtPriceSuccess = (RemoteDataResult.Success) compareAtPrice;
			} else {
				compareAtPriceSuccess = null;
			}
			if (compareAtPriceSuccess != null) {
				// Strike-through for the original price.
				this.binding.compareAtPriceView.setPaintFlags(16);
				TextView compareAtPriceText = this.binding.compareAtPriceView;
				String compareAtPriceLabel;
				if (p_2.a(this.location, "1")) {
					String currency = getCurrencySymbol();
					StringCompanion stringCompanion = StringCompanion.a;
					String formatted = String.format("%.2f", Arrays.copyOf(
							new Object[] { Float.valueOf(compareAtPriceSuccess.getPrice() * 1.1900001f) }, 1));
					p_2.e(formatted, "format(...)");
					compareAtPriceLabel = currency + formatted;
				} else {
					String currency = getCurrencySymbol();
					StringCompanion stringCompanion = StringCompanion.a;
					String formatted = String.format("%.2f",
							Arrays.copyOf(new Object[] { Float.valueOf(compareAtPriceSuccess.getPrice()) }, 1));
					p_2.e(formatted, "format(...)");
					compareAtPriceLabel = currency + formatted;
				}
				compareAtPriceText.setText(compareAtPriceLabel);
			}
			// Hidden unless the compare-at price loaded successfully.
			if (!(waterTestResult.getProduct().getCompareAtPrice() instanceof RemoteDataResult.Success)) {
				this.binding.compareAtPriceView.setVisibility(8);
			}
			// The listener is set even when url is null; the link is then GONE. The click reads
			// url at click time, so it opens the link from this holder's latest bind.
			this.binding.linkView.setVisibility(this.url == null ? 8 : 0);
			this.binding.linkView.setOnClickListener(view -> openUrl(this, view));
		}

		public final String getCurrencySymbol() {
			String symbol = this.currencySymbol;
			if (symbol != null) {
				return symbol;
			}
			// bind always sets the symbol before reading it, so this branch is not reached from
			// bind.
			p_2.r("currencySymbol");
			return null;
		}

		public final void setCurrencySymbol(String symbol) {
			p_2.f(symbol, "<set-?>");
			this.currencySymbol = symbol;
		}

		public static final class Companion {
			private Companion() {
			}

			public Companion(j_2 marker) {
				this();
			}

			public final WaterTestViewHolder create(ViewGroup parent, Context context, String location,
					String language) {
				p_2.f(parent, "parent");
				p_2.f(context, "context");
				p_2.f(location, "location");
				p_2.f(language, "language");
				// attachToRoot is false because RecyclerView adds the item view itself; the parent
				// only supplies layout params.
				WaterTestItemBinding binding = WaterTestItemBinding.inflate(LayoutInflater.from(parent.getContext()),
						parent, false);
				p_2.e(binding, "inflate(...)");
				return new WaterTestViewHolder(binding, context, location, language, null);
			}
		}
	}
}
