package com.belmetix.dr_bill.domain

import java.security.MessageDigest

/**
 * A stored passcode. Only its hash is kept; a null hash means no passcode is stored.
 */
data class Passcode(val hash: String?) {

    companion object {
        /**
         * Hashes the digits the user typed as SHA-256, written as lowercase hex.
         */
        fun fromRawPasscode(rawPasscode: String): Passcode {
            val digest = MessageDigest.getInstance("SHA-256").digest(rawPasscode.toByteArray(Charsets.UTF_8))
            return Passcode(digest.joinToString("") { "%02x".format(it) })
        }
    }
}
