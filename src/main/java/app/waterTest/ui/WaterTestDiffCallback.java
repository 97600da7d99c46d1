/*
 * Tells ListAdapter how to compare ProductEntry items, using equals for both checks, so an item
 * counts as the same row only when it is fully equal and any change is treated as a removal plus
 * an insertion.
 */
package app.waterTest.ui;

import androidx.recyclerview.widget.DiffUtil;

import catalog.ProductEntry;

import kotlin.jvm.internal.Intrinsics;

public final class WaterTestDiffCallback extends DiffUtil.ItemCallback {
	public boolean areItemsTheSame(ProductEntry oldItem, ProductEntry newItem) {
		Intrinsics.checkNotNullParameter(oldItem, "oldItem");
		Intrinsics.checkNotNullParameter(newItem, "newItem");
		return Intrinsics.areEqual(oldItem, newItem);
	}

	public boolean areContentsTheSame(ProductEntry oldItem, ProductEntry newItem) {
		Intrinsics.checkNotNullParameter(oldItem, "oldItem");
		Intrinsics.checkNotNullParameter(newItem, "newItem");
		return Intrinsics.areEqual(oldItem, newItem);
	}

	/**
	 * ListAdapter calls these Object overloads; they cast and forward to the typed versions.
	 */
	@Override
	public boolean areItemsTheSame(Object oldItem, Object newItem) {
		// The casts assume the list holds only ProductEntry items.
		return areItemsTheSame((ProductEntry) oldItem, (ProductEntry) newItem);
	}

	@Override
	public boolean areContentsTheSame(Object oldItem, Object newItem) {
		return areContentsTheSame((ProductEntry) oldItem, (ProductEntry) newItem);
	}
}
