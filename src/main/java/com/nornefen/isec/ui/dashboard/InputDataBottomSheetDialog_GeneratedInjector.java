/*
 * Lets a Hilt component inject dependencies into InputDataBottomSheetDialog instances.
 */
package com.nornefen.isec.ui.dashboard;

public interface InputDataBottomSheetDialog_GeneratedInjector {
  void injectInputDataBottomSheetDialog(InputDataBottomSheetDialog inputDataBottomSheetDialog);
}
