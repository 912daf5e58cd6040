package com.nornefen.isec;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt's base for BootCompleteReceiver, written out as Hilt would generate it: the first broadcast
 * injects the receiver from the application's component.
 */
public abstract class Hilt_BootCompleteReceiver extends BroadcastReceiver {
  /**
   * Volatile, so the unlocked check in inject sees a true written under the lock by another
   * thread.
   */
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    // Runs on every broadcast, but only the first call injects; later calls pass the flag check.
    inject(context);
  }

  protected void inject(Context context) {
    if (!injected) {
      synchronized (injectedLock) {
        // The second check stops two threads that both passed the first check from injecting
        // twice.
        if (!injected) {
          ((BootCompleteReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectBootCompleteReceiver(UnsafeCasts.<BootCompleteReceiver>unsafeCast(this));
          injected = true;
        }
      }
    }
  }
}
