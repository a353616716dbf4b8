/*
 * Derives the onboarding state by combining a needs-onboarding flag with the active profile's
 * claims, and works it out again each time sync reports a Record change. The flag needs both the
 * stored user preference and the OnboardingClaimsHeader feature to be enabled. The claim count,
 * compared with CLAIMS_GOAL, picks Ongoing or Complete.
 */
package com.belmetix.dr_bill.domain

import com.belmetix.dr_bill.common.Feature
import com.belmetix.dr_bill.common.FeatureManager
import com.belmetix.dr_bill.common.FeatureResult
import com.belmetix.dr_bill.common.Schedulers
import com.belmetix.dr_bill.data.database.RecordRepository
import com.belmetix.dr_bill.data.models.Record
import com.belmetix.dr_bill.data.preferences.UserSettingsPreferences
import com.belmetix.dr_bill.domain.sync.SyncUpdates
import javax.inject.Inject
import rx.Observable
import rx.functions.Func2

class OnboardingService @Inject constructor(
        private val schedulers: Schedulers,
        private val featureManager: FeatureManager,
        private val userSettingsPreferences: UserSettingsPreferences,
        private val recordRepository: RecordRepository,
        private val getProfile: GetProfile,
        private val syncUpdates: SyncUpdates) {

    fun onboardingState(): Observable<OnboardingState> {
        return Observable.combineLatest(
            needsOnboarding(),
            getClaims(),
            Func2<Boolean, List<Record>, OnboardingState> { needsOnBoarding, claims ->
                when {
                    needsOnBoarding.not() -> OnboardingState.NotNeeded
                    // With CLAIMS_GOAL at 5, three claims give Ongoing and five give Complete.
                    claims.count() < CLAIMS_GOAL -> OnboardingState.Ongoing(claims)
                    else -> OnboardingState.Complete(claims)
                }
            }
        ).compose(schedulers.apply())
    }

    /**
     * needsOnboarding rereads this preference only on Record updates, so the emitted state changes
     * at the next such update.
     */
    fun markOnboardingAsComplete() {
        userSettingsPreferences.setNeedsOnboarding(false)
    }

    private fun needsOnboarding(): Observable<Boolean> {
        return Observable.combineLatest(
            getClaimUpdates().map { userSettingsPreferences.getNeedsOnboarding() },
            featureManager.getBoolean(Feature.OnboardingClaimsHeader),
            Func2<Boolean, FeatureResult.BooleanResult, Boolean> { userPrefs, result -> userPrefs && result is FeatureResult.BooleanResult.Enabled }
        ).compose(schedulers.apply())
    }

    /**
     * switchMap drops the previous profile lookup on each Record update; the profile's userId is
     * converted to Int for the query.
     */
    private fun getClaims(): Observable<List<Record>> {
        return getClaimUpdates()
            .switchMap { getProfile.getActive() }
            .flatMap { profile ->
                recordRepository.list(profile.userId.toInt(), CLAIMS_GOAL)
            }
    }

    /**
     * startWith emits once right away, so combineLatest produces a first state before any sync
     * update arrives.
     */
    private fun getClaimUpdates(): Observable<Class<*>> {
        return syncUpdates.getEntityUpdates(Record::class.java)
            .startWith(Record::class.java)
    }

    companion object {
        const val CLAIMS_GOAL = 5
    }
}
