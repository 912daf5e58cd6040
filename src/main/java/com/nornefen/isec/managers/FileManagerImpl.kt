package com.nornefen.isec.managers

import android.content.Context
import android.util.Log
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import okhttp3.ResponseBody

/**
 * Manage temporary files for decryption and encryption
 * @param context [Context] to get settings for Android like path
 */
class FileManagerImpl @Inject constructor(@ApplicationContext val context: Context): FileManager {

    /**
     * Creates the my_images dir if it is missing
     * @param content not used
     * @return true if the dir exists or was created
     */
    override fun createTempDir(content: String): Boolean?
    {
        // This path must match getTempDirPath and the dir used in EncryptionManagerImpl.
        val tempDir = File(context.filesDir.absolutePath + "/my_images")
        if (!tempDir.exists()) {
            // mkdirs returns false if the dir could not be created.
            return tempDir.mkdirs()
        }
        return true
    }

    /**
     * @param tempDir dir for tempFile
     * @param name name of file
     * @param sufix name of suffix
     * @return path of file
     */
    @Throws(IOException::class)
    override fun createTempFile(tempDir: File,
                                name: String,
                                sufix: String): String
    {
        // The prefix must be at least 3 characters, or IllegalArgumentException is thrown. Random
        // digits go between prefix and suffix, and the file is created empty.
        return  File.createTempFile(name, sufix, tempDir).absolutePath
    }

    /**
     * Delete temporary file
     * @param file file that need to be deleted
     */
    override fun deleteTempFile(file: File)
    {
        // The boolean result of delete is dropped, so a missing file raises no error.
        file.delete()
    }

    @Throws(IOException::class)
    override fun getFileForCameraImage(): File {
         // The pattern gives a 15-character stamp. createTempFile adds random digits, so two
         // captures in the same second still get distinct names.
         val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
            .format(Date())
        val dir = File(context.filesDir.absolutePath + "/my_images")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return File.createTempFile("JPEG_" + timeStamp + "_", ".png", dir ).apply {
            absolutePath
        }
    }

    /**
     * Return the path of directory which use to save a files temporary
     */

    override fun getTempDirPath() = context.filesDir.absolutePath + "/" + "my_images"

    /**
     * Save body data into the file
     * @param body - data for new file
     * @param file - new file
     * @return true if the writing of information data is successful
     */
    @Throws(IOException::class)
    override fun saveFile(body: ResponseBody, file: File): Boolean {
        val inputStream = body.byteStream()
        return try {
            // use closes the output stream; the finally block closes the body stream whether the
            // copy succeeds or not.
            FileOutputStream(file).use { fileOutputStream ->
                val buffer = ByteArray(8192)
                var bytesRead: Int
                while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                    fileOutputStream.write(buffer, 0, bytesRead)
                }
                Log.d("MainActivity", "File downloaded successfully: ${file.absolutePath}")
            }
            true
        } catch (e: IOException) {
            false
        } finally {
            inputStream.close()
        }
    }

}
