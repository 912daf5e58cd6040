/*
 * Lets a Hilt component inject dependencies into PasswordBottomSheetDialog instances.
 */
package com.nornefen.isec.ui.dashboard;

public interface PasswordBottomSheetDialog_GeneratedInjector {
  void injectPasswordBottomSheetDialog(PasswordBottomSheetDialog passwordBottomSheetDialog);
}
