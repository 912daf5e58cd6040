/*
 * Supplies the fixed initialization vector for EncryptionManagerImpl's AES-CBC file cipher,
 * rebuilding its 16 bytes on every toString call.
 */
package com.nornefen.isec.managers

internal class InitializationVectorProvider {
    var t = 0

    override fun toString(): String {
        // This is the same literal as the last array entry; t stays 0 until toString first runs.
        t = 916326580
        // Unsigned shifts move the wanted bits to the bottom and toByte keeps the low 8, e.g.
        // 0x0000AB00 ushr 8 is 0xAB, which becomes -85 as a signed byte.
        return String(
            byteArrayOf(
                ((-525011596 ushr 4).toByte()).toByte(),
                ((1115003514 ushr 10).toByte()).toByte(),
                ((-1468021493 ushr 2).toByte()).toByte(),
                ((1296150423 ushr 21).toByte()).toByte(),
                ((1183378903 ushr 9).toByte()).toByte(),
                ((904527930 ushr 13).toByte()).toByte(),
                ((-1322032385 ushr 18).toByte()).toByte(),
                ((-574888476 ushr 2).toByte()).toByte(),
                ((337130043 ushr 22).toByte()).toByte(),
                ((-264775275 ushr 3).toByte()).toByte(),
                ((-639448442 ushr 3).toByte()).toByte(),
                ((206318209 ushr 3).toByte()).toByte(),
                ((-2078610438 ushr 20).toByte()).toByte(),
                ((226994089 ushr 18).toByte()).toByte(),
                ((-457856289 ushr 7).toByte()).toByte(),
                ((916326580 ushr 20).toByte()).toByte()
            )
        )
    }
}
