/*
 * Declares one method that performs field injection into a BootCompleteReceiver.
 */
package com.nornefen.isec;

public interface BootCompleteReceiver_GeneratedInjector {
  void injectBootCompleteReceiver(BootCompleteReceiver bootCompleteReceiver);
}
