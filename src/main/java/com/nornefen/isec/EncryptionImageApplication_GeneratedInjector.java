/*
 * Declares one method that performs field injection into an EncryptionImageApplication.
 */
package com.nornefen.isec;

public interface EncryptionImageApplication_GeneratedInjector {
  void injectEncryptionImageApplication(EncryptionImageApplication encryptionImageApplication);
}
