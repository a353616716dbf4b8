/*
 * Writes Timber log entries at INFO priority or higher to the file supplied by LoggingFile. Each
 * entry becomes one line with a timestamp, a priority caption, the calling class and line, and the
 * message. When a throwable is given, its stack trace and a "-----" separator follow. Every call
 * opens an appending writer and closes it afterwards, so no writer stays open between entries. The
 * one shared date formatter is locked while it formats.
 */
package com.belmetix.dr_bill.common.logging

import android.util.Log
import com.belmetix.dr_bill.common.di.PerApplication
import com.belmetix.dr_bill.common.toCalendar
import java.io.PrintWriter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber

@PerApplication
class FileLoggingTree @Inject constructor(
    private val loggingFile: LoggingFile
) : Timber.Tree() {

    private val format: SimpleDateFormat by lazy {
        SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.CANADA)
    }


    /**
     * Logs the entry and its exception, if any, to the log file.
     */
    override fun log(priority: Int, tag: String?, message: String, throwable: Throwable?) {
        // VERBOSE and DEBUG are dropped, because Log's priority constants rise from VERBOSE up to
        // ASSERT.
        if (priority < MIN_PRIORITY) return // Skip priorities lower than INFO
        // A fresh writer per entry means a failure to open the file, rethrown by LoggingFile,
        // reaches the caller of the Timber log call.
        val logWriter = loggingFile.getLogWriter(append = true)
        logWriter.printf("%s %s %s %s\n", timestamp, getPriorityCaption(priority), caller, message)
        if (throwable != null) {
            throwable.printStackTrace(logWriter)
            logWriter.println("-----")
        }
        logWriter.close()

    }

    private val timestamp: String
        get() {
            val now = Date()
            var timestamp: String

            // The date formatter may throw an AssertionError or an ArrayIndexOutOfBoundsException,
            // so we fall back to writing the date in a plain "yyyy-M-d H:m:s" format.
            try {
                timestamp = synchronized(format) { format.format(now) }
            } catch (e: AssertionError) {
                timestamp = getTimestampFallback(now)
            } catch (e: ArrayIndexOutOfBoundsException) {
                timestamp = getTimestampFallback(now)
            }

            return timestamp
        }

    /**
     * Fields are written unpadded, and the month gets one added because Calendar.MONTH counts from
     * zero: March (2) is written as 3, and minute 7 as "7", not "07".
     */
    private fun getTimestampFallback(now: Date): String {
        val calendar = now.toCalendar()
        return "${calendar.get(Calendar.YEAR)}-${calendar.get(Calendar.MONTH) + 1}-" +
                "${calendar.get(Calendar.DAY_OF_MONTH)} ${calendar.get(Calendar.HOUR_OF_DAY)}:" +
                "${calendar.get(Calendar.MINUTE)}:${calendar.get(Calendar.SECOND)}"
    }

    private val caller: String
        get() {
            // Walks up a throwaway stack trace; with too few frames the caller part of the line is
            // just empty.
            val stackTrace = Throwable().stackTrace
            if (stackTrace.size <= CALL_STACK_INDEX) return ""
            val stackTraceElement = stackTrace[CALL_STACK_INDEX]
            return stackTraceElement.className + " line " + stackTraceElement.lineNumber
        }

    private fun getPriorityCaption(priority: Int): String = when (priority) {
        Log.ASSERT -> "ASSERT"
        Log.DEBUG -> "DEBUG"
        Log.ERROR -> "ERROR"
        Log.INFO -> "INFO"
        Log.VERBOSE -> "VERBOSE"
        Log.WARN -> "WARN"
        else -> "LOG"
    }

    companion object {

        private const val MIN_PRIORITY = Log.INFO

        /**
         * Counts the frames from the caller getter up through Timber's dispatch to the code that
         * logged, so adding or removing a call layer between them points at the wrong frame.
         */
        private const val CALL_STACK_INDEX = 6
    }


}
