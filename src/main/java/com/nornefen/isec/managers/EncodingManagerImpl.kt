/*
 * Implements the encoding interface with Android Base64, java.security MessageDigest and the ZXing
 * QR writer. It holds no state, so each call is independent. Digests are returned as lowercase hex
 * strings, and Base64 uses NO_WRAP in both directions, so values encoded here decode back
 * unchanged.
 */
package com.nornefen.isec.managers

import android.graphics.Bitmap
import android.graphics.Color
import android.util.Base64

import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

import javax.inject.Inject

class EncodingManagerImpl @Inject constructor() : EncodingManager {

    /**
     * Encodes the string's bytes in the platform default charset, which is UTF-8 on Android,
     * matching decodeToString.
     */
    override fun encodeBase64NoWrap(content: String): String {
        return Base64.encodeToString(
            content.toByteArray(),
            Base64.NO_WRAP
        ).trim()
    }

    /**
     * NO_WRAP output has no line breaks, as in the String overload.
     */
    override fun encodeBase64NoWrap(byteArray: ByteArray): String {
        return Base64.encodeToString(
            byteArray,
            Base64.NO_WRAP
        )
    }

    /**
     * Streams the file through MD5 in 1 KB chunks, so the file never has to fit in memory, and
     * returns a 32-character lowercase hex digest.
     */
    @Throws(IOException::class)
    override fun calculateMD5File(path: String): String {
        val file = File(path)
        val md5: MessageDigest
        try {
            md5 = MessageDigest.getInstance("MD5")
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            throw IOException("file  not found")
        }

        val `in`: FileInputStream
        try {

            // A missing or unreadable file is rethrown as a plain IOException, as the declared
            // throws clause promises.
            `in` = FileInputStream(file)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            throw IOException("")
        }

        val buffer = ByteArray(1024)
        var len = 0

        // use closes the stream even if a read throws.
        `in`.use {
            while (true) {
                len = `in`.read(buffer)
                // read returns -1 only at end of stream; a short read updates the digest with just
                // those len bytes.
                if (len == -1) {
                    break
                }
                md5.update(buffer, 0, len)
            }
        }


        val bytes = md5.digest()
        val hex = StringBuffer()
        for (b in bytes) {
            // Masking turns a signed byte into 0..255: byte -1 becomes 255, giving "ff", while 10
            // gives "a" and gets a leading zero to keep two digits per byte.
            val number = b.toInt() and 0xff
            val intString = Integer.toHexString(number)
            if (intString.length == 1) {
                hex.append("0")
            }
            hex.append(intString)
        }
        return hex.toString()
    }


    /**
     * Returns 64 lowercase hex characters; for a Byte argument, %02x formats negative values as
     * unsigned, so -1 prints as "ff".
     */
    override fun calculateSHA256(input: String): String {
        val digest = MessageDigest.getInstance("SHA-256")
        val hashBytes = digest.digest(input.toByteArray())

        val hexString = StringBuilder()
        for (b in hashBytes) {
            val hex = String.format("%02x", b)
            hexString.append(hex)
        }
        return hexString.toString()
    }

    /**
     * Renders the text as a 550 by 550 QR code with black modules on white, or returns null when
     * ZXing cannot encode it, for example when the text is too long.
     */
    override fun encodeToQrText(text: String): Bitmap? {
        val writer = QRCodeWriter()

        var bitMatrix: BitMatrix? = null
        try {
            bitMatrix = writer.encode(text, BarcodeFormat.QR_CODE, 550, 550)
        } catch (e: WriterException) {
            e.printStackTrace()
            return null
        }

        // RGB_565 uses two bytes per pixel, which is enough for pure black and white.
        val bmp = Bitmap.createBitmap(550, 550, Bitmap.Config.RGB_565)
        for (x in 0 until 550) {
            for (y in 0 until 550) {
                // Sets pixels one at a time, 550 × 550 = 302,500 setPixel calls per bitmap.
                bmp.setPixel(x, y, if (bitMatrix!!.get(x, y)) Color.BLACK else Color.WHITE)
            }
        }
        return bmp
    }

    override fun decodeToByteArr(encryptedText: String): ByteArray {
        // Android's Base64.decode throws IllegalArgumentException on malformed input, so callers
        // must handle bad text.
        return Base64.decode(encryptedText, Base64.NO_WRAP)
    }

    override fun decodeToString(encryptedText: String): String {
        // Decodes the bytes as UTF-8, the counterpart of encodeBase64NoWrap on a String.
        return Base64.decode(encryptedText, Base64.NO_WRAP).toString(Charsets.UTF_8)
    }
}
