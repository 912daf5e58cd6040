/*
 * Encrypts and decrypts files with AES-CBC under a key that PBKDF2 derives from a password, and
 * short text with AES-ECB under a key built from SecretKeyProvider. The salt and IV are fixed, so
 * decryptionFile reverses encryptionFile only when given the same password. Both file methods
 * write into my_images under filesDir, which must already exist, e.g. after
 * FileManager.createTempDir; otherwise FileOutputStream throws. Text ciphertext moves as
 * encodingManager output.
 */
package com.nornefen.isec.managers

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.CipherOutputStream
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec
import javax.inject.Inject

class EncryptionManagerImpl @Inject constructor(@ApplicationContext val context: Context,
    private val encodingManager: EncodingManager
) : EncryptionManager {

    //AES for encryption files
    private val pswdIterations = 100
    private val keySize = 128
    private val ALGORITHM = "AES"
    private val cypherInstance = "AES/CBC/PKCS5Padding"
    private val secretKeyInstance = "PBKDF2WithHmacSHA1"
    private val AESSalt = AesSaltProvider().toString()
    /**
     * For AES-CBC these bytes must be exactly 16 long, or cipher.init throws
     * InvalidAlgorithmParameterException.
     */
    private val initializationVector = InitializationVectorProvider().toString()
    private val mark = File.separator



    //AES for text
    private val TRANSFORMATION = "AES/ECB/PKCS5Padding"
    private val SECRET_KEY = SecretKeyProvider().toString()


    @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
    private fun getRaw(plainText: String): ByteArray? {
        val factory: SecretKeyFactory =
            SecretKeyFactory.getInstance(secretKeyInstance)
        // 100 HMAC-SHA1 iterations yield keySize 128 bits, a 16-byte AES-128 key; the salt is the
        // UTF-8 bytes of AESSalt.
        val spec =
            PBEKeySpec(plainText.toCharArray(), AESSalt.toByteArray(), pswdIterations, keySize)
        return factory.generateSecret(spec).encoded
    }

    @Throws(
        IOException::class,
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        InvalidKeySpecException::class,
        NoSuchPaddingException::class
    )
    override fun encryptionFile(textKey: String, pathFile: String): File
    {
        val raw = getRaw(textKey)
        val skeySpec = SecretKeySpec(raw, ALGORITHM)
        val cipher: Cipher = Cipher.getInstance(cypherInstance)
        cipher.init(
            Cipher.ENCRYPT_MODE, skeySpec, IvParameterSpec(
                initializationVector.toByteArray()
            )
        )

        // CipherInputStream encrypts as it is read and emits the padded final block at end of
        // input, so the output is the next multiple of 16 above the input size, e.g. 1000 bytes
        // become 1008 and 1024 become 1040.
        val `is` = FileInputStream(pathFile) // Read
        val cis = CipherInputStream(`is`, cipher)

        // Keeps only the text after the last separator, so "/a/b/pic.png" becomes
        // "file_enc_pic.png"; with no separator, lastIndexOf gives -1 and the whole path is kept.
        val fi = File(
            context.filesDir.absolutePath + "/my_images",
            "file_enc_" + pathFile.substring(pathFile.lastIndexOf(mark) + 1)
        )
        val fos = FileOutputStream(fi) // Write
        val b = ByteArray(1024)
        var i = cis.read(b)
        while (i != -1) {
            fos.write(b, 0, i)
            i = cis.read(b)
        }
        fos.close()
        `is`.close()
        cis.close()
        return fi
    }

    @Throws(
        IOException::class,
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        InvalidKeySpecException::class,
        NoSuchPaddingException::class
    )
    override fun decryptionFile(textKey: String, pathFileEnc: String): File {
        val raw = getRaw(textKey)
        val skeySpec = SecretKeySpec(raw, ALGORITHM)
        val cipher: Cipher = Cipher.getInstance(cypherInstance)
        cipher.init(
            Cipher.DECRYPT_MODE, skeySpec, IvParameterSpec(
                initializationVector.toByteArray()
            )
        )

        // Prefixes the encrypted file's name, so "file_enc_pic.png" is written back as
        // "image_file_enc_pic.png".
        val fi =  File(context.filesDir.absolutePath + "/my_images",
            "image_" +  pathFileEnc.substring(pathFileEnc.lastIndexOf(mark) + 1))

        val fos = FileOutputStream(fi) // Write
        val `is` = FileInputStream(pathFileEnc) // Read
        val cis = CipherOutputStream(fos, cipher)
        var i: Int
        val b = ByteArray(1024)
        while (`is`.read(b).also { i = it } != -1) {
            cis.write(b, 0, i)
        }
        // Closing the CipherOutputStream runs the final decryption step, strips the padding and
        // flushes the last block into fos, so it must close before fos.
        cis.close()
        fos.close()
        `is`.close()
        return fi

    }
    override fun encryptionText(plainText: String): String {
        // The key bytes are encodingManager's output for the reversed secret, and decryptionText
        // builds them the same way; cipher.init throws InvalidKeyException unless they are 16, 24
        // or 32 bytes long.
        val keyValue: ByteArray = encodingManager.encodeBase64NoWrap(SECRET_KEY.reversed().toString()).toByteArray()
        val key = SecretKeySpec(keyValue, ALGORITHM)

        val cipher: Cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, key)
        return encodingManager.encodeBase64NoWrap(cipher.doFinal(plainText.toByteArray()))
    }

    override fun decryptionText(encryptedText: String): String? {
        return try {
            val keyValue: ByteArray = encodingManager.encodeBase64NoWrap(SECRET_KEY.reversed().toString()).toByteArray()
            val key = SecretKeySpec(keyValue, ALGORITHM)

            val cipher: Cipher = Cipher.getInstance(TRANSFORMATION)
            cipher.init(Cipher.DECRYPT_MODE, key)
            val decryptedString = cipher.doFinal(encodingManager.decodeToByteArr(encryptedText))
            decryptedString.toString(Charsets.UTF_8)
        } catch (ex: Exception) {
            null
        }
    }

}
