/*
 * Saves diagnoses and reads them with Sugar, optionally limited to one province. list, listWithIds
 * and filter use raw SQL that left-joins diagnosis_category and shares one sort order.
 * whereProvince adds the province condition, opening it with WHERE or AND depending on whether the
 * query already has a WHERE clause. Reads are wrapped in Observable.fromCallable, so they run on
 * subscription, apart from getByCodeBlocking.
 */
package com.belmetix.dr_bill.data.database

import com.belmetix.dr_bill.Open
import com.belmetix.dr_bill.data.models.Diagnosis
import com.orm.SugarRecord
import javax.inject.Inject
import rx.Observable

@Open
class DiagnosisRepository @Inject constructor() {

  companion object {
    /**
     * Diagnoses whose category has a position come first, in position order. Those without a
     * position follow, with category 0 ahead of the others. For example, position 2 sorts before a
     * missing position. Ties are broken by category id and then by code.
     */
    private const val ORDER_QUERY = "ORDER BY diagnosis_category.position IS NULL, diagnosis_category.position ASC, diagnosis.category <> 0, diagnosis.category ASC, diagnosis.code ASC "
  }

  open fun save(diagnosis: Diagnosis) { SugarRecord.save(diagnosis) }

  /**
   * The whole list is saved in one transaction.
   */
  open fun save(diagnoses: List<Diagnosis>) = SugarRecord.saveInTx(diagnoses)

  open fun getByCode(province: String?, code: String?) = Observable.fromCallable { getByCodeBlocking(province, code) }

  /**
   * A null province adds no province condition; the code is a bound parameter.
   */
  open fun getByCodeBlocking(province: String?, code: String?): Diagnosis? {
    return SugarRecord.find(Diagnosis::class.java,
      "code = ? ${whereProvince(province, true)}", code).firstOrNull()
  }

  open fun list(province: String?, offset: Int, limit: Int) : Observable<List<Diagnosis>> {
    return Observable.fromCallable {
      // Offset and limit are bound as strings. The province clause uses WHERE because this query
      // has none of its own.
      SugarRecord.findWithQuery(Diagnosis::class.java,
        """
        SELECT diagnosis.* FROM diagnosis
        LEFT JOIN diagnosis_category ON diagnosis_category.id = diagnosis.category
        ${whereProvince(province, false)}
        $ORDER_QUERY
        LIMIT ? OFFSET ?
        """, limit.toString(), offset.toString())
    }
  }

  /**
   * ids goes straight into the SQL, so it must already be a comma-separated list of ids.
   */
  open fun listWithIds(province: String?, ids: String) : Observable<List<Diagnosis>> {
    return Observable.fromCallable {
      SugarRecord.findWithQuery(Diagnosis::class.java,
        """
        SELECT diagnosis.* FROM diagnosis
        LEFT JOIN diagnosis_category ON diagnosis_category.id = diagnosis.category
        WHERE diagnosis.id IN ($ids) ${whereProvince(province, true)}
        $ORDER_QUERY
        """)
    }
  }

  open fun filter(province: String?, query: String, limit: Int) : Observable<List<Diagnosis>> {
    return Observable.fromCallable {
      // WHERE 1 = 1 lets the province and search conditions all start with AND.
      SugarRecord.findWithQuery(Diagnosis::class.java, """
        SELECT diagnosis.* FROM diagnosis
        LEFT JOIN diagnosis_category ON diagnosis_category.id = diagnosis.category
        WHERE 1 = 1 ${whereProvince(province, true)}
        ${getSearchQuery(query)}
        $ORDER_QUERY
        LIMIT ?""", limit.toString())
    }
  }

  // Builds the province condition, starting with AND or WHERE; single quotes are doubled for SQL
  private fun whereProvince(province: String?, and: Boolean) : String {
    // A null province yields an empty string, which leaves the query unfiltered.
    return province?.let { "${if (and) "AND" else "WHERE" } diagnosis.province = '${province.replace("'", "''")}' " } ?: ""
  }

  private fun getSearchQuery(query: String): String  {
    // Each piece adds its own AND LIKE, so a row must contain every piece in search_field. No
    // pieces means no search condition.
    return SqlHelper.splitAndEscapeQuery(query).joinToString("") { "AND search_field LIKE '%${it}%'" }
  }
}
