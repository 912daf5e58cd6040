package com.nornefen.isec.ui.dashboard;

import com.nornefen.isec.ui.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt's base for DecryptImageFragment: BaseFragment's own Hilt base builds the component, this one injects
 * the subclass.
 */
public abstract class Hilt_DecryptImageFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_DecryptImageFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  protected void inject() {
    // Own flag, separate from BaseFragment's; injects the subclass through the component that
    // BaseFragment's base builds.
    if (!injected) {
      injected = true;
      ((DecryptImageFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectDecryptImageFragment(((DecryptImageFragment) UnsafeCasts.<Object>unsafeCast(this)));
    }
  }
}
