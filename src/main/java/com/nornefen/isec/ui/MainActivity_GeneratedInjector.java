/*
 * Lets a Hilt component inject dependencies into a MainActivity instance.
 */
package com.nornefen.isec.ui;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
