package com.sellelin;

import app.FunctionWrapper;
import app.ResourceIds;

import android.os.Bundle;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import databinding.ActivityMainBinding;

import functions.Function0;

import navigation.NavController;

import navigationui.AppBarConfiguration;

import runtime.Intrinsics;
import runtime.Lambda;

/**
 * Single activity for the app. The bottom navigation and the app bar are both tied to the
 * NavController of the nav host fragment.
 */
public final class MainActivity extends f.c_2 {

  private ActivityMainBinding binding;
  private AppBarConfiguration appBarConfiguration;

  /**
   * Returns true when the first call reports the event handled. super.h0() is called only when
   * that call returns false.
   */
  @Override
  public boolean h0() {
    NavController navController = J.a_2.a(this, ResourceIds.navHostFragment);
    AppBarConfiguration configuration = this.appBarConfiguration;
    // The field is set only in onCreate, so reaching this earlier throws rather than passing null
    // on.
    if (configuration == null) {
      Intrinsics.throwUninitializedPropertyAccessException("appBarConfiguration");
      configuration = null;
    }
    return N.f_2.a(navController, configuration) ||
        super.h0();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    ActivityMainBinding inflate =
        ActivityMainBinding.inflate(getLayoutInflater());
    Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
    this.binding = inflate;

    if (inflate == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      inflate = null;
    }

    setContentView(inflate.getRoot());

    ActivityMainBinding activityMainBinding = this.binding;
    if (activityMainBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      activityMainBinding = null;
    }

    BottomNavigationView navView = activityMainBinding.navView;
    Intrinsics.checkNotNullExpressionValue(navView, "navView");

    NavController navController = J.a_2.a(this, ResourceIds.navHostFragment);
      // The five ids form the top-level set of this configuration. The same set must cover every
      // bottom-navigation tab, or switching tabs treats that tab as a child screen.
      AppBarConfiguration appBarConfiguration1 = new AppBarConfiguration
        .Builder(P0.M_2.d(new Integer[]{
            ResourceIds.firstTopLevelDestination,
            ResourceIds.secondTopLevelDestination,
            ResourceIds.thirdTopLevelDestination,
            ResourceIds.fourthTopLevelDestination,
            ResourceIds.fifthTopLevelDestination
        }))
        .c(null)
        .setFallbackOnNavigateUpListener(new FunctionWrapper(
              FalseSupplier.INSTANCE))
        .build();

    // Stored in the field because h0 later reads the same configuration.
    this.appBarConfiguration = appBarConfiguration1;

    AppBarConfiguration appBarConfiguration2 = this.appBarConfiguration;
    if (appBarConfiguration2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("appBarConfiguration");
      appBarConfiguration2 = null;
    }

    // The app bar is wired before the bottom navigation; both use the one navController fetched
    // above.
    N.c_2.a(this, navController, appBarConfiguration2);
    N.e_2.a(navView, navController);
  }

  /**
   * Stateless, so a single shared INSTANCE serves every caller; invoke always returns false.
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
