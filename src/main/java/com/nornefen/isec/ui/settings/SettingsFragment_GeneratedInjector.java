/*
 * Lets a Hilt component inject dependencies into SettingsFragment instances.
 */
package com.nornefen.isec.ui.settings;

public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}
