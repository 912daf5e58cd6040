/*
 * Builds the app's Dagger singleton component through ApplicationComponentManager, whose supplier
 * puts this application into an ApplicationContextModule. It then injects the application's own
 * fields from that component. onCreate injects before calling Application.onCreate, so the fields
 * are set by the time a subclass's onCreate returns from its super call.
 */
package com.nornefen.isec;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt's base for EncryptionImageApplication, written out as Hilt would generate it: it holds the
 * singleton component that Dagger generates and injects the application before its onCreate.
 */
public abstract class Hilt_EncryptionImageApplication extends Application implements GeneratedComponentManagerHolder {
  /**
   * Makes later calls of hiltInternalInject do nothing.
   */
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      // The supplier builds the whole singleton graph, with this application as its context.
      return DaggerEncryptionImageApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_EncryptionImageApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection must come first so injected fields are ready before the framework's onCreate and
    // any subclass code that follows it.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      // The flag is set before the injector call, so even a call that throws is not repeated.
      injected = true;
      ((EncryptionImageApplication_GeneratedInjector) generatedComponent()).injectEncryptionImageApplication(UnsafeCasts.<EncryptionImageApplication>unsafeCast(this));
    }
  }
}
