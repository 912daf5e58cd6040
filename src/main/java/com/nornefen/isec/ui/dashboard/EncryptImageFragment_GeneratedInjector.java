/*
 * Lets a Hilt component inject dependencies into EncryptImageFragment instances.
 */
package com.nornefen.isec.ui.dashboard;

public interface EncryptImageFragment_GeneratedInjector {
  void injectEncryptImageFragment(EncryptImageFragment encryptImageFragment);
}
