/*
 * Fills in a Record's reference objects by looking up its stored codes and values, so callers
 * receive a fully populated record. Each public overload accepts an Observable, Single or List and
 * sends every record through the private compose. That method chains one setter per field, in
 * fixed order, with flatMap. Each setter mutates the same record in place and passes it on, and
 * most skip their lookup when the source key is null or empty. The service location is resolved
 * last, directly on the calling thread rather than as a stream step.
 */
package com.belmetix.dr_bill.domain.composers

import com.belmetix.dr_bill.common.di.PerApplication
import com.belmetix.dr_bill.data.database.AreaOfInjuryRepository
import com.belmetix.dr_bill.data.database.NatureOfInjuryRepository
import com.belmetix.dr_bill.data.database.ServiceLocationRepository
import com.belmetix.dr_bill.data.models.Record
import com.belmetix.dr_bill.domain.GetFacilities
import com.belmetix.dr_bill.domain.GetFeeModifiers
import com.belmetix.dr_bill.domain.GetFunctionalCentres
import com.belmetix.dr_bill.domain.GetProfile
import com.belmetix.dr_bill.domain.GetRuralPremiumLocations
import rx.Observable
import rx.Single
import javax.inject.Inject

@PerApplication
class RecordComposer @Inject constructor(
    private val getFacilities: GetFacilities,
    private val getFunctionalCentres: GetFunctionalCentres,
    private val serviceLocationRepository: ServiceLocationRepository,
    private val areaOfInjuryRepository: AreaOfInjuryRepository,
    private val natureOfInjuryRepository: NatureOfInjuryRepository,
    private val getProfile: GetProfile,
    private val getFeeModifiers: GetFeeModifiers,
    private val getRuralPremiumLocations: GetRuralPremiumLocations
) {

    /**
     * A null record is passed through as null instead of being composed or filtered out.
     */
    fun composeOptional(recordObservable: Observable<Record?>): Observable<Record?> =
        recordObservable.flatMapSingle { composeOptional(it) }

    fun compose(recordObservable: Observable<Record>): Observable<Record> =
        recordObservable.flatMapSingle { compose(it) }

    fun compose(recordSingle: Single<Record>): Single<Record> =
        recordSingle.flatMap { compose(it) }

    /**
     * flatMapSingle merges inner results as they finish, so with asynchronous lookups the list
     * order follows completion order. An empty input list yields an empty list.
     */
    fun compose(records: List<Record>): Single<List<Record>> =
        Observable.from(records).flatMapSingle { compose(it) }.toList().toSingle()

    /**
     * map<Record?> widens Single<Record> to Single<Record?> so that both branches of the elvis
     * share one type.
     */
    private fun composeOptional(record: Record?): Single<Record?> =
        record?.let { compose(it).map<Record?> { composed -> composed } } ?: Single.just(null)

    /**
     * The steps run one after another, and each setter receives the record emitted by the previous
     * step. toSingle needs exactly one emission, so the composed Single errors if a lookup emits
     * no items or more than one.
     */
    private fun compose(record: Record): Single<Record> =
        setFacility(record)
            .flatMap { setFunctionalCentre(it) }
            .flatMap { setAreaOfInjury(it) }
            .flatMap { setNatureOfInjury(it) }
            .flatMap { setBusinessArrangement(it) }
            .flatMap { setSpeciality(it) }
            .flatMap { setGroupNumber(it) }
            .flatMap { setFeeModifiers(it) }
            .flatMap { setRuralPremiumLocation(it) }
            .doOnNext { setServiceLocation(it) }
            .toSingle()

    private fun setFacility(record: Record) =
        when (record.masterNumber.isNullOrEmpty()) {
            // Skipping keeps the record flowing with one emission when there is no master number
            // to look up.
            true -> Observable.just(record)
            else -> getFacilities[record.province, record.masterNumber!!]
                .doOnNext { record.facility = it }
                .map { record }
        }

    private fun setFunctionalCentre(record: Record) =
        when (record.functionalCentreName.isNullOrEmpty()) {
            true -> Observable.just(record)
            else -> getFunctionalCentres[record.functionalCentreName!!]
                .doOnNext { record.functionalCentre = it }
                .map { record }
        }

    private fun setAreaOfInjury(record: Record) =
        when (record.areaOfInjuryCode.isNullOrEmpty()) {
            true -> Observable.just(record)
            else -> areaOfInjuryRepository.getByCode(record.areaOfInjuryCode!!)
                .doOnNext { record.areaOfInjury = it }
                .map { record }
        }

    private fun setNatureOfInjury(record: Record) =
        when (record.natureOfInjuryCode.isNullOrEmpty()) {
            true -> Observable.just(record)
            else -> natureOfInjuryRepository.getByCode(record.natureOfInjuryCode!!)
                .doOnNext { record.natureOfInjury = it }
                .map { record }
        }

    private fun setBusinessArrangement(record: Record) =
        when (record.businessArrangementValue.isNullOrEmpty()) {
            true -> Observable.just(record)
            else -> record.businessArrangementValue!!.let { value ->
                getProfile["AB"]
                    .doOnNext {
                        // A null profile or a missing list gives null here through the safe calls,
                        // and no exception is thrown.
                        val businessArrangement = it?.businessArrangements?.all
                            ?.firstOrNull { businessArrangement ->
                                businessArrangement.value == value
                            }

                        // When nothing matches the stored value, any businessArrangement already
                        // on the record is kept as it is.
                        if (businessArrangement != null) {
                            record.businessArrangement = businessArrangement
                        }
                    }
                    .map { record }
            }
        }

    /**
     * Like setBusinessArrangement, this fetches the profile with the fixed key "AB" rather than
     * with the record's province.
     */
    private fun setSpeciality(record: Record) =
        when (record.specialityCode.isNullOrEmpty()) {
            true -> Observable.just(record)
            else -> record.specialityCode!!.let { code ->
                getProfile["AB"]
                    .doOnNext { profile ->
                        val speciality = profile?.specialities?.all
                            ?.firstOrNull { speciality ->
                                speciality.code == code
                            }

                        // When no speciality code matches, the record's speciality field is left
                        // unchanged.
                        if (speciality != null) {
                            record.speciality = speciality
                        }
                    }
                    .map { record }
            }
        }

    /**
     * Unlike the two setters above, this looks up the profile by record.province.
     */
    private fun setGroupNumber(record: Record) =
        when (record.groupNumberValue.isNullOrEmpty()) {
            true -> Observable.just(record)
            else -> record.groupNumberValue!!.let { value ->
                getProfile[record.province]
                    .doOnNext {
                        val groupNumber = it?.groupNumbers?.all
                            ?.firstOrNull { groupNumber ->
                                groupNumber.value == value
                            }

                        // When no group number matches, the field keeps its previous value.
                        if (groupNumber != null) {
                            record.groupNumber = groupNumber
                        }
                    }
                    .map { record }
            }
        }

    /**
     * The whole record is passed to getForRecord, which builds the list from it; the result
     * replaces feeModifiers.
     */
    private fun setFeeModifiers(record: Record) =
        when (record.feeModifierCodes.isNullOrEmpty()) {
            true -> Observable.just(record)
            else -> getFeeModifiers.getForRecord(record)
                .doOnNext { record.feeModifiers = it }
                .map { record }
        }

    /**
     * This step has no null or empty check and always runs, even when ruralPremiumLocationCode is
     * null. Whatever the lookup emits overwrites ruralPremiumLocation.
     */
    private fun setRuralPremiumLocation(record: Record) =
        getRuralPremiumLocations[record.ruralPremiumLocationCode]
            .doOnNext { record.ruralPremiumLocation = it }
            .map { record }

    /**
     * This runs inside doOnNext, before toSingle, and assigns the repository result directly, so
     * the lookup executes on the thread that emits the record.
     */
    private fun setServiceLocation(record: Record) {
        record.serviceLocationObject = serviceLocationRepository.getByCode(
            record.service_location, record.province
        )
    }
}
