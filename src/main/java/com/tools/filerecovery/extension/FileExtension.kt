/*
 * Computes an MD5 digest of a file's content by reading it in 8192-byte chunks, and returns null
 * after printing the stack trace if any exception occurs.
 */
package com.tools.filerecovery.extension

import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest

fun File.calculateMD5(): String? {
    return try {
        val md = MessageDigest.getInstance("MD5")
        FileInputStream(this).use { fis ->
            val buffer = ByteArray(8192)
            var len: Int
            while (fis.read(buffer).also { len = it } != -1) {
                md.update(buffer, 0, len)
            }
        }
        val digest = md.digest()
        // Each of the 16 digest bytes becomes two lowercase hex digits, so the result has 32
        // characters.
        digest.joinToString("") { String.format("%02x", it) }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
