package com.nornefen.isec.ucrop;

/**
 * Component interface that fills injected fields of a UCropFragment.
 */
public interface UCropFragment_GeneratedInjector {
  /**
   * The fragment component implements this to fill the fragment's injected fields.
   */
  void injectUCropFragment(UCropFragment uCropFragment);
}
