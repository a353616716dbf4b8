/*
 * Sugar ORM entity pairing one Record with one Diagnosis, either of which may be null.
 */
package com.belmetix.dr_bill.data.models

import com.orm.SugarRecord

data class RecordDiagnosis(
    val record: Record? = null,
    val diagnosis: Diagnosis? = null,
) : SugarRecord()
