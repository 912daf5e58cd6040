/*
 * Lets a Hilt component inject dependencies into SelectSourceBottomSheetDialog instances.
 */
package com.nornefen.isec.ui.dashboard;

public interface SelectSourceBottomSheetDialog_GeneratedInjector {
  void injectSelectSourceBottomSheetDialog(
      SelectSourceBottomSheetDialog selectSourceBottomSheetDialog);
}
