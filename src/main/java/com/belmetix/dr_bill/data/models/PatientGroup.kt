/*
 * Sugar ORM record linking a patient to a group name; either may be null.
 */
package com.belmetix.dr_bill.data.models

import com.orm.SugarRecord

data class PatientGroup (
    var patient: Patient? = null,
    var group_name: GroupName? = null
) : SugarRecord()
