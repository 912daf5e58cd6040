/*
 * Lets a Hilt component inject dependencies into DecryptImageFragment instances.
 */
package com.nornefen.isec.ui.dashboard;

public interface DecryptImageFragment_GeneratedInjector {
  void injectDecryptImageFragment(DecryptImageFragment decryptImageFragment);
}
