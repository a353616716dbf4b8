package com.belmetix.dr_bill.domain.builders

import com.belmetix.dr_bill.Open
import com.belmetix.dr_bill.data.models.Record

import javax.inject.Inject

/**
 * Evaluator for determining if record can be bounded
 *
 */
@Open
class RecordBoundEvaluator @Inject constructor() {


   /**
    * Determine if records can be bounded into one
   */
   fun evaluate(records : List<Record>) : Boolean {
      // Empty and single-record lists are always boundable.
      if (records.size >= 2) {
         // The province comes from the first record only. Other records' provinces are never
         // checked.
         val province = records.first().province
         val mappers = getMappersForProvince(province)
         if (mappers.isNotEmpty()) {
            for (mapV in mappers) {
               // Values are compared with equals through distinct(), so all-null counts as a
               // match. Diagnosis codes are compared as ordered lists, so the same codes in a
               // different order do not match.
               if (!haveSameFieldValues(records, mapV))
                  return false
            }
         }
      } else {
         return true
      }
      return true
   }

   /**
    * Get mappers for province
    *
    * Each province have different requirements to decide if record can be boundable. Each object of
    * mappers determine one particular field.
    *
    * @param province province represent
    * @return list of mappers
    */
   private fun getMappersForProvince(province : String) : List<(Record) -> Any?> {
      // An unknown province gets no mappers, so any list is boundable.
      return when(province) {
         "AB" -> {
            listOf(
               { it.diagnoses.map { it.code } },
               { it.recordType },
               { it.businessArrangementValue },
               { it.speciality },
               { it.masterNumber },
               { it.functionalCentreName },
               { it.serviceLocationObject },
            )
         }
         "BC" -> {
            // BC compares only the service location code, while AB and ON compare the whole
            // service location object.
            listOf(
               { it.diagnoses.map { it.code } },
               { it.note },
               { it.after_hours },
               { it.call_out },
               { it.call_time },
               { it.recordType },
               { it.wsbcClaimNumber },
               { it.areaOfInjuryCode },
               { it.sideOfInjury?.rawValue },
               { it.natureOfInjuryCode },
               { it.dateOfInjury },
               { it.serviceLocationObject?.code },
               { it.masterNumber },
               { it.submissionCode },
               { it.payeeNumber },
               { it.ruralPremiumLocationCode }
            )
         }
         "ON" -> {
            listOf(
               { it.diagnoses.map { it.code } },
               { it.recordType },
               { it.masterNumber },
               { it.serviceLocationObject },
               { it.groupNumberValue },
            )
         }
         else -> listOf()
      }
   }


   /**
    * Check if given list of records have same field values for particular field
    */
   private fun haveSameFieldValues(records : List<Record>, map : (Record) -> Any?) : Boolean =
      records.map(map).distinct().size == 1
}
