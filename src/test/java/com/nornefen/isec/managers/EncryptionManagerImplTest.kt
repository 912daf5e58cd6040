/*
 * Checks the encryption manager on a Robolectric application context. A file encrypted under a
 * password must differ from the plain bytes and come back byte for byte only under that same
 * password. Text must encrypt and decrypt back to itself, while a foreign string the manager did
 * not produce must decrypt to null.
 */
package com.nornefen.isec.managers

import com.nornefen.isec.AppTestRunner
import java.io.File
import kotlin.random.Random
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class EncryptionManagerImplTest {
    private val context = RuntimeEnvironment.getApplication()
    private val manager = EncryptionManagerImpl(context, EncodingManagerImpl())

    @Test
    fun fileRoundTripNeedsTheSamePassword() {
        val plain = File(File(context.filesDir, "my_images").apply { mkdirs() }, "plain.png")
        // Random(7) is seeded, so the 5000 input bytes are the same on every run and a failure
        // reproduces.
        plain.writeBytes(Random(7).nextBytes(5000))

        val encrypted = manager.encryptionFile("correct horse", plain.absolutePath)
        assertFalse(encrypted.readBytes().contentEquals(plain.readBytes()))
        assertArrayEquals(plain.readBytes(), manager.decryptionFile("correct horse", encrypted.absolutePath).readBytes())

        // runCatching turns a thrown decryption error into null, so either a throw or wrong bytes
        // passes the next check.
        val wrong = runCatching { manager.decryptionFile("wrong horse!", encrypted.absolutePath).readBytes() }.getOrNull()
        assertFalse(plain.readBytes().contentEquals(wrong))
    }

    @Test
    fun textRoundTripAndForeignText() {
        val encrypted = manager.encryptionText("http://host/download/abc")
        assertNotEquals("http://host/download/abc", encrypted)
        assertEquals("http://host/download/abc", manager.decryptionText(encrypted))
        assertEquals(null, manager.decryptionText("bm90IGVuY3J5cHRlZA=="))
    }
}
