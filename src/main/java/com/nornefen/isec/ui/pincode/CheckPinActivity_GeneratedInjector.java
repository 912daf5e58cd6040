/*
 * Lets a Hilt component inject dependencies into CheckPinActivity instances.
 */
package com.nornefen.isec.ui.pincode;

public interface CheckPinActivity_GeneratedInjector {
  void injectCheckPinActivity(CheckPinActivity checkPinActivity);
}
