/*
 * Closed set of remote feature flags, each a singleton carrying its string key. The extra
 * interface, BooleanFeature or JsonFeature, separates the kinds of flag.
 */
package com.belmetix.dr_bill.common

sealed class Feature(val key: String) {

    /**
     * Keys use differing prefixes, so lookups must use each key exactly as written.
     */
    object OnboardingClaimsHeader : Feature("ca.dr-bill.android.onboarding-claims-header"), BooleanFeature
    object BlockRootedDevices : Feature("ca.dr-bill.android.detect-root"), BooleanFeature

    object AlbertaCopyFromSeed : Feature("ca.drbill.android.copy_from_seed"), BooleanFeature
    object BlockInsecureDevice : Feature("ca.drbill.android.block_insecure"), BooleanFeature
    object CleanOldUserData : Feature("ca.drbill.android.clean_old_data"), BooleanFeature
    object SignUpTermsAndConditions : Feature("ca.drbill.android.sign-up-terms-conditions"), BooleanFeature
    object OntarioTelhealthCalculator : Feature("ca.drbill.ontario-telehealth-calculator"), BooleanFeature


    object GeneralQuickBill : Feature("ca.drbill.general-quick-bill"), JsonFeature

}
