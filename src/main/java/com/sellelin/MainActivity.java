/*
 * Sets up the main screen. It inflates the layout, then links the navigation host to the action
 * bar and the bottom navigation view so that both follow the current destination. onCreate builds
 * an AppBarConfiguration with five top-level destinations and keeps it in a field.
 * onSupportNavigateUp reads that field, so it depends on onCreate having run first. FalseSupplier
 * supplies the fallback used when Up is pressed on a top-level destination.
 */
package com.sellelin;

import app.FunctionWrapper;

import android.os.Bundle;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import databinding.ActivityMainBinding;

import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MainActivity extends AppCompatActivity {

  private AppBarConfiguration appBarConfiguration;

  /**
   * Returns true when the first call reports the event handled. super.onSupportNavigateUp() is called only when
   * that call returns false.
   */
  @Override
  public boolean onSupportNavigateUp() {
    NavController navController = Navigation.findNavController(this, R.id.navHostFragment);
    AppBarConfiguration configuration = this.appBarConfiguration;
    if (configuration == null) {
      // Throws when onCreate has not yet stored the configuration, so navigateUp is never reached
      // without one.
      Intrinsics.throwUninitializedPropertyAccessException("appBarConfiguration");
      configuration = null;
    }
    return NavigationUI.navigateUp(navController, configuration) ||
        super.onSupportNavigateUp();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    ActivityMainBinding inflate =
        ActivityMainBinding.inflate(getLayoutInflater());
    Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");

    // The layout must be set before the lookup below, because findNavController searches the
    // activity's views for navHostFragment.
    setContentView(inflate.getRoot());

    BottomNavigationView navView = inflate.navView;
    Intrinsics.checkNotNullExpressionValue(navView, "navView");

    NavController navController = Navigation.findNavController(this, R.id.navHostFragment);
      // On any of these five destinations the action bar shows no Up arrow. With no openable
      // layout, pressing Up there goes to the fallback listener instead.
      AppBarConfiguration appBarConfiguration = new AppBarConfiguration
        .Builder(SetsKt.setOf(new Integer[]{
            R.id.firstTopLevelDestination,
            R.id.secondTopLevelDestination,
            R.id.thirdTopLevelDestination,
            R.id.fourthTopLevelDestination,
            R.id.fifthTopLevelDestination
        }))
        .setOpenableLayout(null)
        .setFallbackOnNavigateUpListener(new FunctionWrapper(
              FalseSupplier.INSTANCE))
        .build();

    // Stored in the field because onSupportNavigateUp later reads the same configuration.
    this.appBarConfiguration = appBarConfiguration;

    NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
    NavigationUI.setupWithNavController(navView, navController);
  }

  /**
   * A stateless zero-argument function that returns false. super(0) records that arity, and the
   * one shared INSTANCE serves every caller.
   */
  public static final class FalseSupplier extends Lambda implements Function0 {
    public static final FalseSupplier INSTANCE = new FalseSupplier();

    @Override
    public final Boolean invoke() {
      return Boolean.FALSE;
    }

    public FalseSupplier() {
      super(0);
    }
  }
}
