/*
 * Creates, copies and shares files in the app's private files directory. getUri turns a File into
 * a content Uri through FileProvider, using the authority from string resources, so the file must
 * lie under a path that provider exposes.
 */
package com.belmetix.dr_bill.common

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.common.di.PerApplication
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import javax.inject.Inject

@PerApplication
class FileHelper @Inject constructor(private val context: Context) {
    @Throws(IOException::class)
    fun createInFiles(filename: String): File {
        return File(context.filesDir, filename).apply {
            // createNewFile leaves an existing file untouched, so an existing file is returned
            // with its contents intact.
            createNewFile()
        }
    }

    @Throws(IOException::class)
    fun copy(source: File, destination: File) = copy(FileInputStream(source), destination)

    @Throws(IOException::class)
    fun copy(input: InputStream, destination: File) {
        // use closes both streams even if copying throws; the destination is overwritten, not
        // appended to.
        input.use {
            val output = BufferedOutputStream(FileOutputStream(destination))
            output.use {
                input.copyTo(output, 1024)
            }
        }
    }

    fun getUri(file: File): Uri {
        return FileProvider.getUriForFile(context, getAuthority(), file)
    }

    private fun getAuthority(): String {
        return context.getString(R.string.file_authority)
    }
}
