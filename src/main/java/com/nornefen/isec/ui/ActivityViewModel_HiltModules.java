/*
 * Registers ActivityViewModel with Hilt's view model lookup. BindsModule puts the view model into
 * a ViewModel map keyed by its class, and KeyModule adds the same class key to the key set Hilt
 * consults.
 */
package com.nornefen.isec.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ActivityViewModel_HiltModules {
  private ActivityViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ActivityViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ActivityViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ActivityViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean is only a marker; Hilt relies on the key being present.
      return true;
    }
  }
}
