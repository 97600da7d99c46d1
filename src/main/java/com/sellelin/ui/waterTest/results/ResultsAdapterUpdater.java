/*
 * Routes a results state to four product list adapters, one per category. It is built with a
 * location and the adapters, then wrapped as a LiveData observer. Each emitted ResultsState goes
 * through invoke to update. Update ignores states for any other location and submits each
 * category's item list to that category's adapter. An adapter is left as it was when its category
 * is absent from the map.
 */
package com.sellelin.ui.waterTest.results;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;
import java.util.Map;
import java.util.Set;

import app.waterTest.ui.WaterTestAdapter;

import kotlin.collections.CollectionsKt;

final class ResultsAdapterUpdater extends Lambda implements Function1
{
    final String location;
    final WaterTestAdapter alkalinityAdapter;
    final WaterTestAdapter phAdapter;
    final WaterTestAdapter chlorineAdapter;
    final WaterTestAdapter sanitizeAdapter;

    ResultsAdapterUpdater(String location, WaterTestAdapter alkalinityAdapter, WaterTestAdapter phAdapter, WaterTestAdapter chlorineAdapter, WaterTestAdapter sanitizeAdapter)
    {
        super(1);
        this.location=location;
        this.alkalinityAdapter=alkalinityAdapter;
        this.phAdapter=phAdapter;
        this.chlorineAdapter=chlorineAdapter;
        this.sanitizeAdapter=sanitizeAdapter;
    }

    public final void update(WaterTestResultsViewModel.ResultsState state)
    {
        // Intrinsics.areEqual treats two nulls as equal, so a null state location matches a null
        // location here; an empty string matches only an empty string.
        if(Intrinsics.areEqual(state.getLocation(), location))
        {
            Map products=state.getProductsCategorised();
            for(Map.Entry entry : (Set<Map.Entry>) products.entrySet())
            {
                WaterTestResultsViewModel.Category key=(WaterTestResultsViewModel.Category) entry.getKey();
                List items=(List) entry.getValue();
                // A key with no case below falls through the switch and reaches no adapter.
                switch(key)
                {
                    case ALKALINITY:
                        alkalinityAdapter.submitList(CollectionsKt.toList(items));
                        break;
                    case PH:
                        phAdapter.submitList(CollectionsKt.toList(items));
                        break;
                    case CHLORINE:
                        chlorineAdapter.submitList(CollectionsKt.toList(items));
                        break;
                    case SANITIZE:
                        sanitizeAdapter.submitList(CollectionsKt.toList(items));
                        break;
                }
            }
        }
    }

    @Override
    public Object invoke(Object o)
    {
        // A value that is not a ResultsState fails this cast with ClassCastException; returning
        // Unit satisfies the Function1 contract.
        update((WaterTestResultsViewModel.ResultsState) o);
        return Unit.INSTANCE;
    }
}
