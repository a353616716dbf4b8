/*
 * Supplies one province's physicians to the selection screen, page by page through getItems and by
 * search query through getFilteredItems. Both delegate to GetPhysicians. Each emitted list is
 * passed on unchanged. Any physician whose province differs from the requested one is reported to
 * the ErrorHandler as an internal error. The province field must be set before either method is
 * called.
 */
package com.belmetix.dr_bill.ui.claim.physicians

import com.belmetix.dr_bill.common.errors.ErrorHandler
import com.belmetix.dr_bill.data.models.Physician
import com.belmetix.dr_bill.domain.GetPhysicians
import com.belmetix.dr_bill.ui.selection.SelectionPresenter
import javax.inject.Inject
import rx.Observable

class PhysiciansPresenter @Inject constructor(
    private val getPhysicians: GetPhysicians,
    private val errorHandler: ErrorHandler
) : SelectionPresenter<Physician>() {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var province: String

    override fun getItems(offset: Int, limit: Int): Observable<List<Physician>> =
        getPhysicians.list(province, offset, limit).doOnNext {
            val wrongProvinces = it.filter { physician -> physician.province != province }

            if (wrongProvinces.isNotEmpty()) {
                val expected = province
                // Pairs each mismatched guid with its province. For example, guids [a, b] and
                // provinces [QC, BC] give [(a, QC), (b, BC)].
                val actual = wrongProvinces.map { physician -> physician.guid }
                    .zip(wrongProvinces.map { physician -> physician.province })

                // The exception is only built and logged, never thrown, so the list still reaches
                // subscribers.
                errorHandler.logInternal(
                    IllegalStateException(
                        """
                        Some physicians had the wrong province when the list. 
                        Province expected: $expected
                        Physicians: $actual
                      """.trimIndent()
                    )
                )
            }
        }

    /**
     * Search results are capped by limit only, with no offset.
     */
    override fun getFilteredItems(query: String, limit: Int): Observable<List<Physician>> =
        getPhysicians.filter(province, query, limit).doOnNext {
            val wrongProvinces = it.filter { physician -> physician.province != province }

            if (wrongProvinces.isNotEmpty()) {
                val expected = province
                val actual = wrongProvinces.map { physician -> physician.guid }
                    .zip(wrongProvinces.map { physician -> physician.province })

                errorHandler.logInternal(
                    IllegalStateException(
                        """
                        Some physicians had the wrong province when filtering them. 
                        Province expected: $expected
                        Physicians: $actual
                      """.trimIndent()
                    )
                )
            }
        }
}
