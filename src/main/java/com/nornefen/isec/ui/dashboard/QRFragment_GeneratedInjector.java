/*
 * Lets a Hilt component inject dependencies into a QRFragment instance.
 */
package com.nornefen.isec.ui.dashboard;

public interface QRFragment_GeneratedInjector {
  void injectQRFragment(QRFragment qRFragment);
}
