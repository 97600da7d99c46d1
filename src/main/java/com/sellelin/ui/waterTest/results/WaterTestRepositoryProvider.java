/*
 * Resolves the ProductRepository from the Koin root scope of the given component, for use as the
 * initializer of a Kotlin lazy. The lookup always passes a null qualifier, whatever the
 * constructor received, and forwards the stored parameters function, which may be null.
 */
package com.sellelin.ui.waterTest.results;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import android.content.ComponentCallbacks;

import repository.ProductRepository;

import kotlin.jvm.functions.Function0;

import org.koin.android.ext.android.ComponentCallbackExtKt;

import org.koin.core.qualifier.Qualifier;

public final class WaterTestRepositoryProvider extends Lambda implements Function0
{
    final ComponentCallbacks callbacks;
    final Function0 parameters;

    public WaterTestRepositoryProvider(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters)
    {
        super(0);
        this.callbacks=callbacks;
        this.parameters=parameters;
    }

    @Override
    public final Object invoke()
    {
        return ComponentCallbackExtKt.getKoin(callbacks).getRootScope().get(Reflection.getOrCreateKotlinClass(ProductRepository.class), null, parameters);
    }
}
