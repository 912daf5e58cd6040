/*
 * Supplies the salt that EncryptionManagerImpl's getRaw passes to PBKDF2, computing its 16 bytes
 * each time toString runs and setting t along the way.
 */
package com.nornefen.isec.managers

internal class AesSaltProvider {
    var t = 0

    override fun toString(): String {
        t = 1593290231
        // Each entry shifts an Int right with zero fill and keeps the low 8 bits, e.g. 0x12345678
        // ushr 8 is 0x123456 and toByte keeps 0x56; getRaw re-encodes this String with
        // toByteArray.
        return String(
            byteArrayOf(
                ((2043926754 ushr 1).toByte()).toByte(),
                ((-156633738 ushr 13).toByte()).toByte(),
                ((1381868249 ushr 14).toByte()).toByte(),
                ((-676977861 ushr 15).toByte()).toByte(),
                ((436972522 ushr 22).toByte()).toByte(),
                ((546956007 ushr 10).toByte()).toByte(),
                ((23910164 ushr 13).toByte()).toByte(),
                ((1479200150 ushr 24).toByte()).toByte(),
                ((-1671984566 ushr 12).toByte()).toByte(),
                ((-888598654 ushr 19).toByte()).toByte(),
                ((418124134 ushr 17).toByte()).toByte(),
                ((1647424424 ushr 16).toByte()).toByte(),
                ((-506835856 ushr 19).toByte()).toByte(),
                ((2102998442 ushr 16).toByte()).toByte(),
                ((-1479573985 ushr 23).toByte()).toByte(),
                ((1593290231 ushr 12).toByte()).toByte()
            )
        )
    }
}
