/*
 * Loads JSON text bundled on the classpath, from the data or responses folder, by a name without
 * the .json extension.
 */
package com.belmetix.dr_bill.common

import com.belmetix.dr_bill.common.di.PerApplication
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import javax.inject.Inject

@PerApplication
class JsonFileLoader @Inject constructor() {
    fun loadData(fileName: String) = loadFile("data/$fileName.json")

    fun loadResponse(fileName: String) = loadFile("responses/$fileName.json")

    private fun loadFile(fileName: String): String {
        try {
            // A missing resource makes this assignment to a non-null type throw, so absence is
            // never returned as empty text.
            val stream: InputStream = checkNotNull(this.javaClass.classLoader).getResourceAsStream(fileName)
            val reader = BufferedReader(InputStreamReader(stream))
            val itemDataStringBuilder = StringBuilder()
            reader.use {
                // readLine strips line endings and one newline is appended per line, so "a\r\nb"
                // becomes "a\nb\n".
                do {
                    val readLine = reader.readLine() ?: break
                    itemDataStringBuilder.append(readLine).append('\n')
                } while (true)
            }
            return itemDataStringBuilder.toString()
        } catch (cause: IOException) {
            // I/O failures surface as an unchecked RuntimeException.
            throw RuntimeException(cause)
        }
    }
}
