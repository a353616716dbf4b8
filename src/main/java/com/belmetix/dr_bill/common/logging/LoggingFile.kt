/*
 * Manages the app-private log file in filesDir. It creates the file on demand and stamps its
 * creation time in LoggingPreferences. It also hands out auto-flushing writers, reports the file's
 * size, truncates it, and packs it into a zip named after the user id, package name and creation
 * time. I/O failures are rethrown unchecked through RxJava's Exceptions.propagate. FileLoggingTree
 * writes through getLogWriter, and clearLog restarts the creation time, so the next export name
 * reflects when the current log began.
 */
package com.belmetix.dr_bill.common.logging

import android.content.Context
import com.belmetix.dr_bill.Open
import com.belmetix.dr_bill.common.di.PerApplication
import com.belmetix.dr_bill.data.preferences.LoggingPreferences
import com.belmetix.dr_bill.domain.GetAuthenticatedUser
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.IOException
import java.io.PrintWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import javax.inject.Inject
import rx.exceptions.Exceptions

@Open
@PerApplication
open class LoggingFile @Inject constructor(
    private val context: Context,
    private val getAuthenticatedUser: GetAuthenticatedUser,
    private val loggingPreferences: LoggingPreferences
) {

    /**
     * Checked on every access, so a deleted log file is recreated, and it gets a new creation
     * time, the next time any member touches it.
     */
    val logFile: File
        get() {
            val file = File(context.filesDir, DEFAULT_LOG_FILE_NAME)
            if (file.exists().not()) {
                try {
                    file.createNewFile()
                    refreshCreationDate()
                } catch (t: IOException) {
                    throw Exceptions.propagate(t)
                }
            }
            return file
        }

    val isLogEmpty: Boolean
        get() = getLogSize() == 0L

    fun getLogSize(): Long  = logFile.length()

    fun getLogWriter(append: Boolean): PrintWriter {
        try {
            // Auto-flush makes println, printf and format flush at once, so entries reach the file
            // even if a writer is not closed.
            return PrintWriter(FileWriter(logFile, append), true)
        } catch (e: IOException) {
            throw Exceptions.propagate(e)
        }

    }

    /**
     * Copies the log in 2048-byte chunks into a single zip entry. FileOutputStream truncates an
     * existing zip with the same name, so a repeated export overwrites rather than appends.
     */
    fun generateZipFile(): File {
        val buffer = ByteArray(2048)
        try {
            val zipFile = createAndGetZipFile()
            ZipOutputStream(BufferedOutputStream(FileOutputStream(zipFile))).use { outputStream ->
                val zipEntry = ZipEntry(getFinalLogFileName())
                outputStream.putNextEntry(zipEntry)
                BufferedInputStream(FileInputStream(logFile)).use { inputStream ->
                    var count: Int = 0
                    // The let stores the number of bytes read in count and passes it on, so the
                    // loop ends when read returns -1 at end of stream.
                    while ((inputStream.read(buffer, 0, buffer.size)).let {
                        count = it
                        it
                    } != -1) {
                        outputStream.write(buffer, 0, count)
                    }
                }
                outputStream.closeEntry()
                outputStream.flush()
            }
            return zipFile
        } catch (e: IOException) {
            throw Exceptions.propagate(e)
        }
    }

    fun clearLog() {
        // Opening without append truncates the file to zero length; the empty print adds nothing.
        val w = getLogWriter(append = false)
        w.print("")
        w.close()
        refreshCreationDate()
    }

    @Throws(IOException::class)
    private fun createAndGetZipFile(): File {
        val zipFile = File(context.filesDir, zipFileName)
        if (zipFile.exists().not()) zipFile.createNewFile()
        return zipFile
    }

    private fun getFinalLogFileName(): String {
        // Uses "user" when there is no authenticated user id.
        val user = getAuthenticatedUser.userId ?: "user"
        val app = context.packageName
        val dateTime = logFileCreationDateTime

        // Fills the three placeholders in the template, so user id 42 gives "42 <package> <yyMMdd
        // HHmm>.log".
        return FINAL_LOG_FILE_NAME.replace("USER", user)
                .replace("APP", app)
                .replace("DATETIME", dateTime)
    }

    private val zipFileName: String
        get() = getFinalLogFileName() + ZIP_FILE_SUFFIX

    private fun refreshCreationDate() {
        loggingPreferences.creationDate = Date()
    }

    private val logFileCreationDateTime: String
        get() {
            val creationDate = loggingPreferences.creationDate
            // A new formatter is built each time, so no lock is needed; the US locale keeps the
            // digits ASCII for the file name.
            return SimpleDateFormat("yyMMdd HHmm", Locale.US).format(creationDate)


        }

    companion object {

        private const val DEFAULT_LOG_FILE_NAME = "user.log"
        private const val FINAL_LOG_FILE_NAME = "USER APP DATETIME.log"
        private const val ZIP_FILE_SUFFIX = ".zip"
    }

}
