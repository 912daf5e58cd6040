/*
 * Lets a Hilt component inject dependencies into a BaseFragment instance.
 */
package com.nornefen.isec.ui;

public interface BaseFragment_GeneratedInjector {
  void injectBaseFragment(BaseFragment baseFragment);
}
