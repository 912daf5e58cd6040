package com.nornefen.isec.managers

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter

/**
 * Manage Bitmap of QR images
 * @param context [Context]
 */
class QRManager(context: Context) {

    /**
     * Generate Bitmap of QR images
     * @param textGenerate that convert to QR-Code
     * @param color - color of QR-code
     */
    fun generateBitmap(
        textGenerate: String,
        color: Int = Color.BLACK)
    : Bitmap?
    {
        val writer = QRCodeWriter()
        var bitmap: Bitmap? = null

        try {
            // encode throws WriterException when the text cannot fit in a QR code, and null is
            // returned then. Other exceptions are not caught.
            val bitMatrix = writer.encode(textGenerate, BarcodeFormat.QR_CODE, 512, 512)
            val width = bitMatrix.width
            val height = bitMatrix.height
            // RGB_565 has no alpha and uses 2 bytes per pixel, so 512 x 512 x 2 = 524,288 bytes.
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
            for (x in 0 until width) {
                for (y in 0 until height) {
                    // Unset modules are always drawn white, whatever color is passed.
                    bitmap.setPixel(x, y, if (bitMatrix.get(x, y)) color else Color.WHITE)
                }
            }
        } catch (e: WriterException) {
            e.printStackTrace()
            bitmap = null
        }
        return bitmap
    }

}
