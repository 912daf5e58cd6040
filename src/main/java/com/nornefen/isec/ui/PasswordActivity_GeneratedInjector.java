/*
 * Lets a Hilt component inject dependencies into a PasswordActivity instance.
 */
package com.nornefen.isec.ui;

public interface PasswordActivity_GeneratedInjector {
  void injectPasswordActivity(PasswordActivity passwordActivity);
}
