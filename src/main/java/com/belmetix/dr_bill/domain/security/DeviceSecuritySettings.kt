/*
 * Holds the lock and encryption results; null marks a value that could not be read.
 */
package com.belmetix.dr_bill.domain.security

data class DeviceSecuritySettings(
        val lockEnabled: Boolean?,
        val isEncrypted: Boolean?
)
