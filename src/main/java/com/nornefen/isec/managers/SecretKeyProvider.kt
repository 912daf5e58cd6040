/*
 * Produces the secret text that EncryptionManagerImpl reverses and passes through encodingManager
 * to form the AES-ECB key for text.
 */
package com.nornefen.isec.managers

internal class SecretKeyProvider {
    var t = 0
    /*
     * This method returns Secret key for text encryption
     */
    override fun toString(): String {
        // toString overwrites t with the literal that also supplies the final byte.
        t = -1875856826
        // Each of the 16 entries is an Int shifted right with zero fill and cut by toByte to its
        // low 8 bits; String then decodes them with Android's default UTF-8 charset.
        return String(
            byteArrayOf(
                ((-2105409954 ushr 19).toByte()).toByte(),
                ((1648871495 ushr 5).toByte()).toByte(),
                ((1768951290 ushr 21).toByte()).toByte(),
                ((-1391240230 ushr 18).toByte()).toByte(),
                ((-926940019 ushr 1).toByte()).toByte(),
                ((-2134141164 ushr 18).toByte()).toByte(),
                ((1325378435 ushr 7).toByte()).toByte(),
                ((-86898159 ushr 17).toByte()).toByte(),
                ((-1461099371 ushr 17).toByte()).toByte(),
                ((-1708489465 ushr 22).toByte()).toByte(),
                ((1377537541 ushr 22).toByte()).toByte(),
                ((-697479934 ushr 16).toByte()).toByte(),
                ((-1084136950 ushr 16).toByte()).toByte(),
                ((2040063824 ushr 14).toByte()).toByte(),
                ((-1447196449 ushr 23).toByte()).toByte(),
                ((-1875856826 ushr 3).toByte()).toByte()
            )
        )
    }
}
