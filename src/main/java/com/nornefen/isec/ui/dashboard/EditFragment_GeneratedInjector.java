/*
 * Lets a Hilt component inject dependencies into an EditFragment instance.
 */
package com.nornefen.isec.ui.dashboard;

public interface EditFragment_GeneratedInjector {
  void injectEditFragment(EditFragment editFragment);
}
