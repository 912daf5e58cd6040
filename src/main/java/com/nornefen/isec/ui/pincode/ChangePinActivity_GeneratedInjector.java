/*
 * Lets a Hilt component inject dependencies into ChangePinActivity instances.
 */
package com.nornefen.isec.ui.pincode;

public interface ChangePinActivity_GeneratedInjector {
  void injectChangePinActivity(ChangePinActivity changePinActivity);
}
