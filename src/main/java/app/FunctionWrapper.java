/*
 * Holds the function and runs it on every onNavigateUp, returning its Boolean unboxed; nothing is
 * kept between calls.
 */
package app;

import androidx.navigation.ui.AppBarConfiguration;

import kotlin.jvm.functions.Function0;

/**
 * Lets AppBarConfiguration ask a Kotlin function whether it handled navigate-up.
 */
public final class FunctionWrapper implements AppBarConfiguration.OnNavigateUpListener {
    private final Function0<Boolean> function;

    public FunctionWrapper(Function0<Boolean> function) {
        this.function = function;
    }

    @Override
    public boolean onNavigateUp() {
        return function.invoke();
    }
}
