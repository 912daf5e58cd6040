/*
 * Declares the work the app does around the my_images directory under filesDir, as FileManagerImpl
 * shows: creating it, making temporary and camera files, deleting files and saving downloads.
 */
package com.nornefen.isec.managers

import java.io.File
import java.io.IOException
import okhttp3.ResponseBody

interface FileManager {
    fun createTempDir(content: String): Boolean?
    fun getTempDirPath(): String
    @Throws(IOException::class)
    fun createTempFile(tempDir: File,
                       name: String = "capture_",
                       sufix: String = ".png"): String
    fun deleteTempFile(file: File)
    fun getFileForCameraImage(): File
    @Throws(IOException::class)
    fun saveFile(body: ResponseBody, file: File): Boolean
}
