/*
 * Represents a submission code by its string value plus an optional label resource. Equality and
 * hashing use only the code, so an ad-hoc instance equals the predefined object with the same
 * code. fromCode resolves strings through AVAILABLE's four predefined objects.
 */
package com.belmetix.dr_bill.data.models

import androidx.annotation.StringRes

import com.belmetix.dr_bill.R

open class BcSubmissionCode(val code: String, @StringRes val labelResId: Int? = null) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BcSubmissionCode) return false

    if (code != other.code) return false

    return true
  }

  override fun hashCode(): Int {
    return code.hashCode()
  }
  
  companion object {
    val AVAILABLE: List<BcSubmissionCode> by lazy {
      listOf(Normal, Duplicate, PreApproved, SubscriberCoverageProblem)
    }
    
    fun fromCode(code: String?): BcSubmissionCode? {
      if (code == null) return null
      
      // Unknown codes such as "X" yield a new unlabelled BcSubmissionCode("X") instead of null, so
      // only null input returns null.
      return AVAILABLE.find { it.code == code } ?: BcSubmissionCode(code)
    }
  }
  
  object Normal : BcSubmissionCode("0", R.string.submission_code_0)
  object Duplicate : BcSubmissionCode("D", R.string.submission_code_d)
  object PreApproved : BcSubmissionCode("A", R.string.submission_code_a)
  object SubscriberCoverageProblem : BcSubmissionCode("C", R.string.submission_code_c)
}
