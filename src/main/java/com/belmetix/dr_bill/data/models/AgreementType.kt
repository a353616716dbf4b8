/*
 * Names agreement kinds with their string values. Terms and conditions is the only kind.
 */
package com.belmetix.dr_bill.data.models

enum class AgreementType(val value: String) {
    TermsAndConditions("terms_and_conditions");
}
