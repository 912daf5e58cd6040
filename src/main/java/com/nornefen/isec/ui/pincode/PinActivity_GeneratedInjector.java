/*
 * Lets a Hilt component inject dependencies into a PinActivity instance.
 */
package com.nornefen.isec.ui.pincode;

public interface PinActivity_GeneratedInjector {
  void injectPinActivity(PinActivity pinActivity);
}
