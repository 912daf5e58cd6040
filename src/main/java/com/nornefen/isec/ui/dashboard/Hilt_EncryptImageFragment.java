package com.nornefen.isec.ui.dashboard;

import com.nornefen.isec.ui.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt's base for EncryptImageFragment: BaseFragment's own Hilt base builds the component, this one injects
 * the subclass.
 */
public abstract class Hilt_EncryptImageFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_EncryptImageFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  protected void inject() {
    // Own flag, apart from BaseFragment's; the subclass is injected once through the component
    // made by BaseFragment's base.
    if (!injected) {
      injected = true;
      ((EncryptImageFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectEncryptImageFragment(((EncryptImageFragment) UnsafeCasts.<Object>unsafeCast(this)));
    }
  }
}
