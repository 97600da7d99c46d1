package app.waterTest.ui;

import a1.p_2;

import androidx.recyclerview.widget.h_2;

import f0.WaterTestResult;

public final class WaterTestDiffCallback extends h_2.d_2 {
	public boolean areItemsTheSame(WaterTestResult oldItem, WaterTestResult newItem) {
		p_2.f(oldItem, "oldItem");
		p_2.f(newItem, "newItem");
		// Identity and content use the same comparison on the whole result, so the two checks
		// always agree.
		return p_2.a(oldItem, newItem);
	}

	public boolean areContentsTheSame(WaterTestResult oldItem, WaterTestResult newItem) {
		p_2.f(oldItem, "oldItem");
		p_2.f(newItem, "newItem");
		return p_2.a(oldItem, newItem);
	}

	@Override
	public boolean a(Object oldItem, Object newItem) {
		// The casts assume the list holds only WaterTestResult items.
		return areItemsTheSame((WaterTestResult) oldItem, (WaterTestResult) newItem);
	}

	@Override
	public boolean b(Object oldItem, Object newItem) {
		return areContentsTheSame((WaterTestResult) oldItem, (WaterTestResult) newItem);
	}
}
