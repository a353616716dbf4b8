/*
 * Turns a nullable group id into an explicit choice: Id wrapping the given id, or None when the id
 * is null.
 */
package com.belmetix.dr_bill.data.models

sealed class PatientGroupOption {
    class Id(val groupId: Long) : PatientGroupOption()
    object None : PatientGroupOption()

    companion object {
        fun build(groupId: Long?) : PatientGroupOption {
            return if (groupId != null) {
                Id(groupId)
            } else {
                None
            }
        }
    }
}
