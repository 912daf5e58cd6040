/*
 * Lets a Hilt component inject dependencies into CreateOrderBottomSheetDialog instances.
 */
package com.nornefen.isec.ui.order;

public interface CreateOrderBottomSheetDialog_GeneratedInjector {
  void injectCreateOrderBottomSheetDialog(CreateOrderBottomSheetDialog createOrderBottomSheetDialog);
}
