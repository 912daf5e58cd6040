/*
 * Declares one method that injects dependencies into a given SubscribeBuySheetDialog.
 */
package com.nornefen.isec.ui.subscription;

public interface SubscribeBuySheetDialog_GeneratedInjector {
  void injectSubscribeBuySheetDialog(SubscribeBuySheetDialog subscribeBuySheetDialog);
}
