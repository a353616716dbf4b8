/*
 * Resolves claim defaults after loading the active profile. The facility comes from the claim if
 * set, otherwise from the user's latest record in the claim's province, otherwise from the
 * profile. The functional centre comes from the profile and the admission date from the claim's
 * patient.
 */
package com.belmetix.dr_bill.domain.claims

import com.belmetix.dr_bill.data.models.Claim
import com.belmetix.dr_bill.data.models.ClaimDefaults
import com.belmetix.dr_bill.data.models.Facility
import com.belmetix.dr_bill.data.models.Profile
import com.belmetix.dr_bill.domain.GetProfile
import javax.inject.Inject
import rx.Single
import rx.lang.kotlin.filterNotNull

class GetClaimDefaults @Inject constructor(
        private val getLatestRecord: GetLatestRecord,
        private val getProfile: GetProfile) {

    fun get(claim: Claim): Single<ClaimDefaults> {
        return getProfile.getActiveSingle()
                .flatMap { profile ->
                    getFacilityDefault(claim, profile.facility).map {
                        createDefaults(claim, it, profile)
                    }
                }
    }

    internal fun getFacilityDefault(claim: Claim, profileFacility: Facility?): Single<Facility?> {
        val facility = claim.facility
        return if (facility != null) {
            Single.just(facility)
        } else {
            getFacilityDefaultFromUser(profileFacility, claim.province)
        }
    }

    /**
     * filterNotNull drops a latest record without a facility. If nothing is left, defaultIfEmpty
     * emits profileFacility, which may be null. take(1) then passes toSingle at most one item.
     */
    private fun getFacilityDefaultFromUser(profileFacility: Facility?, province: String): Single<Facility?> {
        return getLatestRecord.getUserLatest(province)
                .map { it?.facility }
                .filterNotNull()
                .defaultIfEmpty(profileFacility)
                .take(1)
                .toSingle()
    }

    /**
     * A missing patient leaves the admission date null rather than failing.
     */
    internal fun createDefaults(claim: Claim, facility: Facility?, profile: Profile): ClaimDefaults {
        return ClaimDefaults(
                facility,
                profile.defaultFunctionalCentre,
                claim.patient?.admission_date)
    }
}
