/*
 * Declares an empty final class with no fields or methods.
 */
package com.nornefen.isec;

public final class EncryptionImageApplication_ComponentTreeDeps {
}
