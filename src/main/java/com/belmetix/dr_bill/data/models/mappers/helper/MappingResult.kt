/*
 * Outcome of a mapping step: either the shared Success singleton or an Error carrying a message.
 */
package com.belmetix.dr_bill.data.models.mappers.helper

sealed class MappingResult {
    object Success : MappingResult()
    data class Error(val errorMessage: String) : MappingResult()
}
