/*
 * Builds the active profile in three steps: it reads the active province from user settings, picks
 * the matching profile from ProfilesPreferences, then fills in the default facility, functional
 * centre and rural premium location through the other use cases. onProfileUpdates supplies the
 * trigger, so getActive and getAll run once at subscription and again whenever sync reports a
 * Province or UserSettings change. The fill-in steps change the Profile instance in place.
 */
package com.belmetix.dr_bill.domain

import com.belmetix.dr_bill.Open
import com.belmetix.dr_bill.common.Schedulers
import com.belmetix.dr_bill.data.models.Profile
import com.belmetix.dr_bill.data.models.Province
import com.belmetix.dr_bill.data.models.UserSettings
import com.belmetix.dr_bill.data.preferences.ProfilesPreferences
import com.belmetix.dr_bill.data.preferences.UserSettingsPreferences
import com.belmetix.dr_bill.domain.sync.SyncUpdates
import javax.inject.Inject
import rx.Observable
import rx.Single

@Open
class GetProfile @Inject constructor(
    private val schedulers: Schedulers,
    private val userSettingsPreferences: UserSettingsPreferences,
    private val profilesPreferences: ProfilesPreferences,
    private val getFacilities: GetFacilities,
    private val getFunctionalCentres: GetFunctionalCentres,
    private val getRuralPremiumLocations: GetRuralPremiumLocations,
    private val syncUpdates: SyncUpdates
) {

    fun getActive(): Observable<Profile> {
        // The active province is read again on every trigger, so a changed setting selects a
        // different profile. Null results, which occur only when no profiles are stored, are
        // dropped.
        return onProfileUpdates()
            .flatMap { getActiveProvince() }
            .flatMap { get(it) }
            .filter { it != null }
            .map { it!! }
            .compose(schedulers.apply())
    }

    fun getActiveSingle(): Single<Profile> {
        // Takes the first non-null active profile and then unsubscribes from the update trigger.
        return getActive()
            .take(1)
            .toSingle()
    }

    fun getAll(): Observable<List<Profile>> {
        return onProfileUpdates()
            .flatMap { getProfiles() }
            .compose(schedulers.apply())
    }

    fun getActiveBlocking(): Profile? {
        // This call blocks the calling thread. It skips the trigger, the schedulers and the
        // fill-in steps, so the facility, centre and rural location are not set. It returns null
        // when no profiles are stored.
        return getActiveProvince()
            .flatMap { getProfileOnly(it) }
            .toBlocking()
            .first()
    }

    operator fun get(province: String): Observable<Profile?> {
        // Each step waits on its lookup, and if a lookup emits nothing, the profile is never
        // emitted. A null profile passes through every step unchanged.
        return getProfileOnly(province)
            .flatMap { getAndSetFacility(it) }
            .flatMap { getAndSetFunctionalCentre(it) }
            .flatMap { getAndSetRuralPremiumLocation(it) }
    }

    fun getAllProvinces(): Observable<List<String>> {
        return getProfiles()
            .map { profiles -> profiles.map { it.province } }
    }

    private fun getActiveProvince(): Observable<String> {
        return Observable.fromCallable { userSettingsPreferences.activeProvince }
    }

    private fun getProfiles(): Observable<List<Profile>> {
        return profilesPreferences.get()
    }

    private fun onProfileUpdates(): Observable<Unit> {
        // combineLatest emits only after both entity streams have emitted at least once. startWith
        // gives an immediate first trigger, so subscribers get a profile without waiting for sync.
        return Observable.combineLatest(
            syncUpdates.getEntityUpdates(Province::class.java),
            syncUpdates.getEntityUpdates(UserSettings::class.java)
        ) { _, _ -> Unit }
            .startWith(Unit)
    }

    private fun getProfileOnly(province: String): Observable<Profile?> {
        return getProfiles().map { getProfileForProvince(province, it) }
    }

    private fun getProfileForProvince(activeProvince: String, profiles: List<Profile>): Profile? {
        // Falls back to the first stored profile when none matches. For example, with profiles for
        // A and B and active province C, profile A is returned. The result is null only for an
        // empty list.
        return profiles.firstOrNull { it.province == activeProvince } ?: profiles.firstOrNull()
    }

    private fun getAndSetFacility(profile: Profile?): Observable<Profile?> {
        val facilityCode = profile?.defaultFacilityCode

        return if (profile != null && facilityCode != null) {
            getFacilities.get(profile.province, facilityCode)
                .doOnNext { profile.facility = it }
                .map { profile }
        } else {
            Observable.just(profile)
        }
    }

    private fun getAndSetFunctionalCentre(profile: Profile?): Observable<Profile?> {
        val functionalCentreName = profile?.defaultFunctionalCentreName

        return if (profile != null && functionalCentreName != null) {
            getFunctionalCentres.get(functionalCentreName)
                .doOnNext { profile.defaultFunctionalCentre = it }
                .map { profile }
        } else {
            Observable.just(profile)
        }
    }

    private fun getAndSetRuralPremiumLocation(profile: Profile?): Observable<Profile?> {
        val ruralPremiumLocationCode = profile?.defaultRuralPremiumLocationCode

        return if (profile != null && ruralPremiumLocationCode != null) {
            getRuralPremiumLocations.get(ruralPremiumLocationCode)
                .doOnNext { profile.defaultRuralPremiumLocation = it }
                .map { profile }
        } else {
            Observable.just(profile)
        }
    }
}
