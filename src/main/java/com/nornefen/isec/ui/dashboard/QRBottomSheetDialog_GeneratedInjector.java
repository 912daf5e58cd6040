/*
 * Lets a Hilt component inject dependencies into QRBottomSheetDialog instances.
 */
package com.nornefen.isec.ui.dashboard;

public interface QRBottomSheetDialog_GeneratedInjector {
  void injectQRBottomSheetDialog(QRBottomSheetDialog qRBottomSheetDialog);
}
