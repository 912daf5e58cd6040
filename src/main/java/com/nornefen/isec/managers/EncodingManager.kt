/*
 * Interface for Base64 encoding and decoding, MD5 file hashing, SHA-256 text hashing and QR code
 * bitmap rendering.
 */
package com.nornefen.isec.managers

import android.graphics.Bitmap

import java.io.IOException

interface EncodingManager {
    fun encodeBase64NoWrap(content: String): String
    fun encodeBase64NoWrap(byteArray: ByteArray): String
    @Throws(IOException::class)
    fun calculateMD5File(path: String): String
    fun calculateSHA256(input: String): String
    fun encodeToQrText(text: String): Bitmap?
    fun decodeToByteArr(encryptedText: String): ByteArray
    fun decodeToString(encryptedText: String): String
}
