/*
 * Injects dependencies into a CheckPinActivity when the activity's context becomes available. A
 * flag stops injection from running twice.
 */
package com.nornefen.isec.ui.pincode;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CheckPinActivity extends PinActivity {
  private boolean injected = false;

  Hilt_CheckPinActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // The listener is registered in the constructor, so injection runs before the activity's
    // onCreate code reads injected fields.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so any later call does nothing, even if this injection
      // fails. The casts require this object to be a CheckPinActivity that implements
      // GeneratedComponentManagerHolder.
      injected = true;
      ((CheckPinActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectCheckPinActivity(((CheckPinActivity) UnsafeCasts.<Object>unsafeCast(this)));
    }
  }
}
