/*
 * Lets a Hilt component inject dependencies into a SetupFragment instance.
 */
package com.nornefen.isec.ui.setup;

public interface SetupFragment_GeneratedInjector {
  void injectSetupFragment(SetupFragment setupFragment);
}
