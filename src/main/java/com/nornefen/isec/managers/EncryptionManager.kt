/*
 * Interface for encrypting and decrypting text and files. The text methods take and return
 * strings, and decryptionText may return null. The file methods take a text key and a file path,
 * return the resulting File, and declare the I/O and javax.crypto exceptions that reading the
 * file, building the key and setting up the cipher can throw.
 */
package com.nornefen.isec.managers

import java.io.File
import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException

import javax.crypto.NoSuchPaddingException

interface EncryptionManager {
    fun encryptionText(plainText: String): String
    @Throws(
        IOException::class,
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        InvalidKeySpecException::class,
        NoSuchPaddingException::class
    )
    fun encryptionFile(textKey: String, pathFile: String): File
    fun decryptionText(encryptedText: String): String?
    @Throws(
        IOException::class,
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        InvalidKeySpecException::class,
        NoSuchPaddingException::class
    )
    fun decryptionFile(textKey: String, pathFileEnc: String): File
}
