/*
 * Drives the claim editing form. It builds a claim for the requested use case, stores it in
 * claimFormHolder, and re-renders the form every time claimFormHolder.claimChanges() emits. Most
 * user handlers change the held claim and then call markClaimAsChanged, so updateFields runs again
 * and re-applies facility, admission-date and premium rules, visibility and warnings. The
 * presenter also keeps its own state: general start and end times, loaded defaults, BCP enrolment
 * and the save state. The times are copied into the claim's billing groups only when saving. start
 * must run before any other call because it sets the view, and stop drops every pending
 * subscription.
 */
package com.belmetix.dr_bill.ui.claim

import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.common.changeTimeToDate
import com.belmetix.dr_bill.common.errors.ErrorHandler
import com.belmetix.dr_bill.data.database.RuralPremiumLocation
import com.belmetix.dr_bill.data.models.AbFacility
import com.belmetix.dr_bill.data.models.AreaOfInjury
import com.belmetix.dr_bill.data.models.BcSubmissionCode
import com.belmetix.dr_bill.data.models.BusinessArrangement
import com.belmetix.dr_bill.data.models.Claim
import com.belmetix.dr_bill.data.models.ClaimDefaults
import com.belmetix.dr_bill.data.models.Diagnosis
import com.belmetix.dr_bill.data.models.Facility
import com.belmetix.dr_bill.data.models.FunctionalCentre
import com.belmetix.dr_bill.data.models.GroupNumber
import com.belmetix.dr_bill.data.models.NatureOfInjury
import com.belmetix.dr_bill.data.models.PayeeNumber
import com.belmetix.dr_bill.data.models.PaymentStatus
import com.belmetix.dr_bill.data.models.Physician
import com.belmetix.dr_bill.data.models.Record
import com.belmetix.dr_bill.data.models.RecordType
import com.belmetix.dr_bill.data.models.ServiceLocation
import com.belmetix.dr_bill.data.models.SideOfInjury
import com.belmetix.dr_bill.data.models.Speciality
import com.belmetix.dr_bill.data.models.extensions.fillWithPatientDefault
import com.belmetix.dr_bill.data.models.extensions.toClaimTimeInfo
import com.belmetix.dr_bill.domain.GetBillingSkills
import com.belmetix.dr_bill.domain.GetBusinessArrangements
import com.belmetix.dr_bill.domain.GetGroupNumbers
import com.belmetix.dr_bill.domain.GetPayeeNumbers
import com.belmetix.dr_bill.domain.GetProfile
import com.belmetix.dr_bill.domain.GetServiceLocations
import com.belmetix.dr_bill.domain.builders.ClaimBuilder
import com.belmetix.dr_bill.domain.claims.CanSaveClaim
import com.belmetix.dr_bill.domain.claims.ClaimSaveState
import com.belmetix.dr_bill.domain.claims.DeleteClaim
import com.belmetix.dr_bill.domain.claims.GetClaimDefaults
import com.belmetix.dr_bill.domain.claims.GetDuplicates
import com.belmetix.dr_bill.domain.claims.SaveClaim
import com.belmetix.dr_bill.domain.patients.GetPatient
import com.belmetix.dr_bill.domain.rules.BillingRuleEngine
import com.belmetix.dr_bill.domain.rules.ClaimRules
import com.belmetix.dr_bill.domain.settings.GetServicePlan

import java.util.Date

import javax.inject.Inject

import rx.Single
import rx.lang.kotlin.addTo
import rx.subscriptions.CompositeSubscription

import timber.log.Timber

/**
 * All data access goes through the injected use cases, most of which return Rx streams that are
 * subscribed here and collected in subscriptions.
 */
class ClaimPresenter @Inject constructor(
    private val getPatient: GetPatient,
    private val getProfile: GetProfile,
    private val getServicePlan: GetServicePlan,
    private val getServiceLocations: GetServiceLocations,
    private val getBusinessArrangements: GetBusinessArrangements,
    private val getGroupNumbers: GetGroupNumbers,
    private val getPayeeNumbers: GetPayeeNumbers,
    private val getBillingSkills: GetBillingSkills,
    private val canSaveClaim: CanSaveClaim,
    private val claimRules: ClaimRules,
    private val saveClaim: SaveClaim,
    private val deleteClaim: DeleteClaim,
    private val billingRuleEngine: BillingRuleEngine,
    private val claimFormHolder: ClaimFormHolder,
    private val claimBuilder: ClaimBuilder,
    private val getClaimDefaults: GetClaimDefaults,
    private val getDuplicates: GetDuplicates,
    private val errorHandler: ErrorHandler,
) {

    /**
     * Read from the holder on every access, so each handler sees the claim that onClaimBuilt
     * stored. Handlers use ?. so the mutation is skipped while this is null.
     */
    private val claim: Claim?
        get() = claimFormHolder.claim

    /**
     * Starts as Enabled and is replaced when canSaveClaim reports. checkAndShowWarnings reads it,
     * so until that report arrives the billing rule engine decides the warning.
     */
    private var claimSaveState: ClaimSaveState = ClaimSaveState.Enabled

    /**
     * Null until getClaimDefaults emits, so the facility, functional centre and admission date
     * fallbacks yield null before then. patientPicked overwrites its admissionDate.
     */
    private var defaultValues: ClaimDefaults? = null
    /**
     * Stays false until the active profile loads. When true, the facility field stays visible and
     * the facility is not cleared by checkFacilityRules.
     */
    private var isBcpEnrolled: Boolean = false
    /**
     * Kept outside the claim and written into every billing group only when saving, and only for
     * provinces that use general times. updateTimesDate moves both onto the date of service.
     */
    private var generalStartTime: Date? = null
    private var generalEndTime: Date? = null

    /**
     * Set by start; calling any handler that touches the view before start throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var view: View
    /**
     * stop clears this, which unsubscribes every stream added with addTo, including pending saves
     * and deletes.
     */
    private val subscriptions = CompositeSubscription()

    /**
     * Entry point. It must be called once per form before any other handler, because it assigns
     * the view and wires the claim-building and change streams.
     */
    fun start(view: View, useCase: ClaimUseCase) {
        this.view = view

        // Records which use case opened the form so later error reports carry that context.
        errorHandler.logBreadcrumb("Claim form open for $useCase")

        // Building is asynchronous. Until onClaimBuilt runs, claim may be null and handlers that
        // guard on it do nothing.
        buildClaim(useCase)
            .subscribe(
                { onClaimBuilt(it) },
                {
                    // When the data needed to build the claim cannot load, the form closes as
                    // cancelled rather than showing an empty claim.
                    Timber.w(it, "Error loading info to build claim")
                    view.closeWithCancel()
                }
            )
            .addTo(subscriptions)

        // Every emitted claim re-runs the full field refresh. Handlers that skip
        // markClaimAsChanged therefore do not trigger this refresh.
        claimFormHolder.claimChanges()
            .subscribe {
                updateFields(it)
            }
            .addTo(subscriptions)

        // Only the two edit use cases disable the start-time quick buttons; new, add-records and
        // duplicate flows keep them.
        if (useCase is ClaimUseCase.EditEncounter || useCase is ClaimUseCase.EditRecord) {
            view.disableQuickButtonsStartTime()
        }
    }

    /**
     * Maps each use case to its builder call. The when is an expression without else, so a new
     * ClaimUseCase subtype will not compile until it is handled here.
     */
    private fun buildClaim(useCase: ClaimUseCase): Single<Claim> {
        return when (useCase) {
            is ClaimUseCase.NewEncounter -> claimBuilder.buildNewEncounter(
                patientId = useCase.patientId,
                template = useCase.template
            )
            is ClaimUseCase.EditEncounter -> claimBuilder.buildEditEncounter(
                encounterGuid = useCase.encounterGuid
            )
            is ClaimUseCase.AddRecordsToEncounter -> claimBuilder.buildAddRecordsToEncounter(
                encounterGuid = useCase.encounterGuid
            )
            is ClaimUseCase.EditRecord -> claimBuilder.buildEditRecord(
                recordId = useCase.recordId
            )
            is ClaimUseCase.DuplicateRecord -> claimBuilder.buildNewEncounterFromDuplicate(
                recordIdToDuplicate = useCase.recordToDuplicateId
            )
        }
    }

    /**
     * Pending save or delete streams are unsubscribed too, so their closeWithOk callbacks never
     * run after stop.
     */
    fun stop() {
        subscriptions.clear()
    }

    /**
     * Loads the patient, copies the patient's defaults into the claim, and records the patient's
     * admission date as the default. checkAdmissionDateRules then compares and fills against the
     * new patient.
     */
    fun patientPicked(patientId: Long) {
        getPatient.getSingle(patientId)
            .subscribe { patient ->
                claim?.let { claim ->
                    claim.fillWithPatientDefault(patient)
                    // Skipped while claim defaults have not loaded yet, because defaultValues is
                    // still null.
                    defaultValues?.admissionDate = patient.admission_date
                    claimFormHolder.markClaimAsChanged()
                }
            }
            .addTo(subscriptions)
    }

    /**
     * Switching away from WSBC wipes the WSBC-only fields. Switching into WSBC, or between two
     * non-WSBC types, leaves them untouched.
     */
    fun typeChanged(type: RecordType) {
        claim?.apply {
            if (recordType == RecordType.WSBC && type != RecordType.WSBC) {
                wsbcClaimNumber = ""
                areaOfInjury = null
                sideOfInjury = null
                natureOfInjury = null
                dateOfInjury = null
            }

            recordType = type

            claimFormHolder.markClaimAsChanged()
        }
    }

    /**
     * The picker's selection limit comes from claimRules for this claim, so it can differ by
     * province or type.
     */
    fun diagnosesClicked() {
        claim?.let { claim ->
            view.openDiagnoses(
                claim = claim,
                maxSelections = claimRules.getMaxDiagnoses(claim)
            )
        }
    }

    /**
     * Only the claim's province is passed; physicianPicked rejects any result whose province
     * differs.
     */
    fun referringPhysicianClicked() {
        claim?.let { claim ->
            view.openPhysicians(claim.province)
        }
    }

    /**
     * Known functional centres are offered only when the facility is an AbFacility. Other facility
     * types or no facility pass null.
     */
    fun functionalCentreClicked() {
        claim?.let { claim ->
            view.openFunctionalCentres(
                functionalCentre = claim.functionalCentre,
                knownFunctionalCentres = (claim.facility as? AbFacility)?.knownFunctionalCentres
            )
        }
    }

    fun ruralPremiumLocationClicked() {
        if (claim != null) {
            view.openRuralPremiumLocations()
        }
    }

    /**
     * Each picker below assigns the value, where null clears the field, then marks the claim
     * changed. The mark is made even when no claim is held.
     */
    fun areaOfInjuryPicked(areaOfInjury: AreaOfInjury?) {
        claim?.apply {
            this.areaOfInjury = areaOfInjury
        }

        claimFormHolder.markClaimAsChanged()
    }

    fun natureOfInjuryPicked(natureOfInjury: NatureOfInjury?) {
        claim?.apply {
            this.natureOfInjury = natureOfInjury
        }

        claimFormHolder.markClaimAsChanged()
    }

    fun diagnosesPicked(diagnoses: List<Diagnosis>) {
        claim?.apply {
            this.diagnoses = diagnoses.toMutableList()
        }

        claimFormHolder.markClaimAsChanged()
    }

    fun facilityPicked(facility: Facility?) {
        claim?.apply {
            this.facility = facility
        }

        claimFormHolder.markClaimAsChanged()
    }

    fun functionalCentrePicked(functionalCentre: FunctionalCentre?) {
        claim?.apply {
            this.functionalCentre = functionalCentre
        }

        claimFormHolder.markClaimAsChanged()
    }

    fun ruralPremiumLocationPicked(location: RuralPremiumLocation?) {
        claim?.apply {
            this.ruralPremiumLocation = location
        }

        claimFormHolder.markClaimAsChanged()
    }

    /**
     * A physician from another province is logged as an internal error and dropped, leaving the
     * current referring physician unchanged. Null passes the check and clears the field.
     */
    fun physicianPicked(physician: Physician?) {
        if (physician != null && physician.province != claim?.province) {
            errorHandler.logInternal(
                IllegalStateException(
                    """
        Physicians with wrong province assigned.
        Expected province: ${claim?.province}
        Physician with guid: ${physician.guid} and province: ${physician.province}
      """.trimIndent()
                )
            )
            return
        }

        claim?.apply {
            patientReferringPhysician = physician
        }

        claimFormHolder.markClaimAsChanged()
    }

    fun dateOfInjuryChanged(dateOfInjury: Date) {
        claim?.apply {
            this.dateOfInjury = dateOfInjury
        }

        claimFormHolder.markClaimAsChanged()
    }

    /**
     * A null choice is stored as NotApplicable, so sideOfInjury is never cleared to null here.
     */
    fun sideOfInjuryChanged(sideOfInjury: SideOfInjury?) {
        claim?.apply {
            this.sideOfInjury = sideOfInjury ?: SideOfInjury.NotApplicable
        }

        claimFormHolder.markClaimAsChanged()
    }

    fun wsbcNumberChanged(wsbcNumber: String) {
        claim?.apply {
            this.wsbcClaimNumber = wsbcNumber
        }

        claimFormHolder.markClaimAsChanged()
    }

    /**
     * updateTimesDate runs before the change is marked, so the general times and call time are
     * already moved onto the new date when updateFields re-renders.
     */
    fun dateOfServiceChanged(newDate: Date) {
        claim?.apply {
            dateOfService = newDate
        }

        updateTimesDate()
        claimFormHolder.markClaimAsChanged()
    }

    fun admissionDateChanged(newDate: Date?) {
        claim?.apply {
            patientAdmissionDate = newDate
        }

        claimFormHolder.markClaimAsChanged()
    }

    /**
     * General times live on the presenter, not the claim. Marking the claim changed still
     * re-renders, and updateFields pushes these values to the view.
     */
    fun generalStartTimeChanged(newTime: Date?) {
        generalStartTime = newTime
        claimFormHolder.markClaimAsChanged()
    }

    fun generalEndTimeChanged(newTime: Date?) {
        generalEndTime = newTime
        claimFormHolder.markClaimAsChanged()
    }

    fun callTimeChanged(newTime: Date?) {
        claim?.apply {
            callTime = newTime
        }

        claimFormHolder.markClaimAsChanged()
    }

    fun serviceLocationPicked(serviceLocation: ServiceLocation?) {
        claim?.apply {
            this.serviceLocation = serviceLocation
        }

        claimFormHolder.markClaimAsChanged()
    }

    fun noteChanged(newNote: String) {
        claim?.apply {
            note = newNote
        }

        claimFormHolder.markClaimAsChanged()
    }

    /**
     * updateNoteWithPremium adds or removes the CCFPP prefix in the note to match the new
     * after-hours flag.
     */
    fun afterHourChanged(isChecked: Boolean) {
        claim?.apply {
            isAfterHours = isChecked
        }

        updateNoteWithPremium()
        claimFormHolder.markClaimAsChanged()
    }

    /**
     * The note sync only looks at isAfterHours, so toggling call-out just re-applies the current
     * after-hours prefix state.
     */
    fun callOutChanged(isChecked: Boolean) {
        claim?.apply {
            isCallOut = isChecked
        }

        updateNoteWithPremium()
        claimFormHolder.markClaimAsChanged()
    }

    /**
     * This picker and the two below only set the value. They do not call markClaimAsChanged, so no
     * refresh runs and hasChanged is not affected by them.
     */
    fun businessArrangementPicked(arrangement: BusinessArrangement?) {
        claim?.apply {
            businessArrangement = arrangement
        }
    }

    fun groupNumberPicked(groupNumber: GroupNumber?) {
        claim?.apply {
            this.groupNumber = groupNumber
        }
    }

    fun payeeNumberPicked(payeeNumber: PayeeNumber?) {
        claim?.apply {
            this.payeeNumber = payeeNumber
        }
    }

    /**
     * The "not available" notice is hidden only when the chosen speciality differs from the stored
     * one. Re-picking the same value leaves the notice as it was.
     */
    fun specialityPicked(speciality: Speciality?) {
        val previousSpeciality = claim?.speciality
        claim?.apply {
            this.speciality = speciality
        }

        if (speciality != previousSpeciality) {
            view.setSpecialityNotAvailableVisibility(false)
        }
    }

    /**
     * Claims that claimRules says need an explanation get the explanation dialog; all others get a
     * plain confirmation. Both lead to deleteConfirmed.
     */
    fun deleteClicked() {
        claim?.let { claim ->
            if (claimRules.needsDeletionExplanation(claim)) {
                view.showDeleteExplanationDialog()
            } else {
                view.showDeleteConfirmDialog()
            }
        }
    }

    /**
     * canDelete is checked again here, so a claim that cannot be deleted is ignored even if a
     * dialog was shown. explanation is null when no explanation was asked for.
     */
    fun deleteConfirmed(explanation: String?) {
        claim?.let { claim ->
            if (!claimRules.canDelete(claim)) return

            view.showLoading(R.string.claim_deleting)

            deleteClaim.delete(claim, explanation)
                .doOnEach {
                    // The view closes from doOnEach, which fires on the stream's notification
                    // rather than from the subscribe callback.
                    view.closeWithOk()
                }
                .subscribe()
                .addTo(subscriptions)
        }
    }

    /**
     * Save flow: copy the general times into the claim, validate, optionally check for duplicates,
     * then save. Validation errors or duplicates stop the flow and leave the form open.
     */
    fun saveButtonClicked() {
        claim?.let { claim ->
            if (claimRules.hasGeneralStartAndEndTimes(claim.province)) {
                // Every billing group gets the same general start and end time, overwriting any
                // per-group times. If a general time was never set, null is written.
                claim.billingGroups.forEach { item ->
                    item.startTime = generalStartTime
                    item.endTime = generalEndTime
                }
            }

            val errors = claimRules.validate(claim)
            // Validation errors are shown to the user and nothing is saved.
            if (errors.isNotEmpty()) {
                view.showErrors(errors)
            } else {
                // When duplicates are found, the claim's time info goes to the view so the user
                // can choose new times, which come back through saveModifiedClaim.
                if (claimRules.needToCheckForDuplicate(claim)) {
                    getDuplicates.get(claim)
                        .subscribe { duplicates ->
                            if (duplicates.isEmpty()) {
                                saveClaim(claim)
                            } else {
                                view.showDuplicateError(duplicates, claim.toClaimTimeInfo())
                            }
                        }
                        .addTo(subscriptions)
                } else {
                    saveClaim(claim)
                }
            }
        }
    }

    /**
     * Called after the duplicate dialog. It applies the chosen times to every billing group, tags
     * the submission as Duplicate and saves directly, skipping validation and the duplicate check.
     */
    fun saveModifiedClaim(claimTimeInfo: ClaimTimeInfo) {
        claim?.let { claim ->
            claim.billingGroups.forEach { item ->
                item.startTime = claimTimeInfo.startTimeAsDate()
                item.endTime = claimTimeInfo.endTimeAsDate()
            }

            claim.submissionCode = BcSubmissionCode.Duplicate

            saveClaim(claim)
        }
    }

    /**
     * Leaving with unsaved changes asks for confirmation, with a separate dialog for a new claim
     * and for an edited one. With no changes the form just closes as cancelled.
     */
    fun pressBack() {
        if (claimFormHolder.hasChanged()) {
            if (claim?.isNew == true) {
                view.showDiscardNewClaim()
            } else {
                view.showDiscardClaimModification()
            }
        } else {
            view.closeWithCancel()
        }
    }

    /**
     * Shows the saving indicator, then closes the form with OK from doOnEach once the save stream
     * emits.
     */
    internal fun saveClaim(claim: Claim) {
        view.showLoading(R.string.claim_saving)

        saveClaim.save(claim)
            .doOnEach {
                view.closeWithOk()
            }
            .subscribe()
            .addTo(subscriptions)
    }

    /**
     * Stores the built claim first so the claim getter and every later handler see it. It then
     * sets the static title and field states and starts the asynchronous loads, which fill in as
     * they arrive.
     */
    private fun onClaimBuilt(claim: Claim) {
        claimFormHolder.setClaim(claim)

        // Set static info
        val title = when (claim.mode) {
            is Claim.Mode.AddRecords,
            is Claim.Mode.NewEncounter -> R.string.claim_add
            is Claim.Mode.EditEncounter -> R.string.claim_edit_encounter
            is Claim.Mode.EditRecord -> R.string.claim_edit
        }
        view.setTitle(title)

        // Both loads are asynchronous. Until they emit, isBcpEnrolled is false and defaultValues
        // is null during any refresh.
        setProfileDefaults()
        setDefaultValues(claim)

        // These visibility and enabled states are set once per built claim; updateFields does not
        // recompute them on later changes.
        view.setDeleteVisibility(claimRules.canDelete(claim))
        view.setNoteVisibility(claimRules.hasNote(claim))
        view.setPremiumFieldsVisibility(claimRules.hasPremiumFields(claim))
        view.setRuralPremiumLocationVisibility(claimRules.hasRuralPremiumLocation(claim))
        view.setTypes(claimRules.getTypes(claim))

        view.setDateOfServiceEnabled(claimRules.canEditDateOfService(claim))
        view.setPatientEnabled(claimRules.canEditPatient(claim))
        view.setBoundableFieldsEnabled(claimRules.canEditBoundableValues(claim))

        // When the save state arrives it is stored and the claim is marked changed, so
        // updateFields re-runs and checkAndShowWarnings uses the new state.
        canSaveClaim.check(claim).subscribe { saveState ->
            view.setSaveEnabled(saveState is ClaimSaveState.Enabled)
            claimSaveState = saveState
            claimFormHolder.markClaimAsChanged()
        }.addTo(subscriptions)

        // Set dynamic info
        loadAndSetServiceLocations(claim)
        loadAndSetBusinessArrangements(claim)
        loadAndSetGroupNumbers(claim)
        loadAndSetPayeeNumbers(claim)
        loadAndSetSpecialities(claim)
        loadAndSetSubmissionCodes(claim)

        // The general times are seeded from the first billing group only. The save path later
        // copies them back to all groups.
        val startTime = claim.billingGroups.firstOrNull()?.startTime
        startTime?.let {
            generalStartTime = it
            view.updateGeneralStartTime(it, claim.timezone)
        }

        val endTime = claim.billingGroups.firstOrNull()?.endTime
        endTime?.let {
            generalEndTime = it
            // The start time goes along with the end time; when no start time was found, the
            // current generalStartTime, possibly null, is passed.
            view.updateGeneralEndTime(it, claim.timezone, generalStartTime)
        }
    }

    /**
     * Only the BCP enrolment flag is taken from the active profile; it is used in facility
     * visibility and checkFacilityRules.
     */
    private fun setProfileDefaults() {
        getProfile.getActiveSingle()
            .subscribe {
                isBcpEnrolled = it.isBcpEnrolled
            }
            .addTo(subscriptions)
    }

    private fun setDefaultValues(claim: Claim) {
        getClaimDefaults.get(claim)
            .subscribe { defaults ->
                defaultValues = defaults
            }
            .addTo(subscriptions)
    }

    /**
     * Service locations are loaded for the claim's province, and the claim's current location is
     * selected after the list is set.
     */
    private fun loadAndSetServiceLocations(claim: Claim) {
        getServiceLocations.get(claim.province)
            .subscribe { serviceLocations ->
                view.setServiceLocations(serviceLocations)
                view.updateServiceLocation(claim.serviceLocation)
            }
            .addTo(subscriptions)
    }

    /**
     * When claimRules says the claim has no business arrangement, the list is emptied and nothing
     * is loaded.
     */
    private fun loadAndSetBusinessArrangements(claim: Claim) {
        if (!claimRules.hasBusinessArrangement(claim)) {
            view.setBusinessArrangements(listOf())
            return
        }

        getBusinessArrangements.get()
            .subscribe { items ->
                view.setBusinessArrangements(items)
                view.updateBusinessArrangement(claim.businessArrangement)
            }
            .addTo(subscriptions)
    }

    /**
     * The claim's own group number is added so it stays selectable even when it is not in the
     * loaded list. For example, loaded [A, B] with claim group A gives [A, B, A], then [A, B];
     * with no claim group it gives [A, B, null], then [A, B].
     */
    private fun loadAndSetGroupNumbers(claim: Claim) {
        getGroupNumbers.get()
            .subscribe { items ->
                val groupNumbers = (items + claim.groupNumber)
                    .distinct()
                    .filterNotNull()
                view.setGroupNumbers(groupNumbers)
                view.updateGroupNumber(claim.groupNumber)
            }
            .addTo(subscriptions)
    }

    /**
     * Same merge as group numbers, but only when payee numbers apply to the claim. A claim with no
     * payee number is given option.current when one exists.
     */
    private fun loadAndSetPayeeNumbers(claim: Claim) {
        if (!claimRules.hasPayeeNumber(claim)) {
            view.setPayeeNumbers(listOf())
            return
        }

        getPayeeNumbers.get()
            .subscribe { option ->
                val payeeNumbers = (option.all + claim.payeeNumber)
                    .distinct()
                    .filterNotNull()
                view.setPayeeNumbers(payeeNumbers)

                if (claim.payeeNumber == null) {
                    option.current?.let { current ->
                        claim.payeeNumber = current
                        // The auto-filled payee is reported to the holder through
                        // updateInitialClaim before the change is marked, so the form refreshes
                        // with the new value.
                        claimFormHolder.updateInitialClaim()
                        claimFormHolder.markClaimAsChanged()
                    }
                }

                view.updatePayeeNumber(claim.payeeNumber)
            }
            .addTo(subscriptions)
    }

    /**
     * The notice is reset on every load. It is shown again only when the claim's speciality is
     * missing from the loaded list.
     */
    private fun loadAndSetSpecialities(claim: Claim) {
        view.setSpecialityNotAvailableVisibility(false)

        if (!claimRules.needsSpeciality(claim)) {
            view.setSpecialities(listOf())
            return
        }

        getBillingSkills.get()
            .subscribe { items ->
                if (!items.contains(claim.speciality)) {
                    view.setSpecialityNotAvailableVisibility(true)
                    // A null entry is prepended, so the list holds a "no selection" item next to
                    // the available specialities.
                    view.setSpecialities(listOf(null) + items)
                } else {
                    view.setSpecialities(items)
                }
                view.updateSpeciality(claim.speciality)
            }
            .addTo(subscriptions)
    }

    /**
     * Submission codes depend on the service plan. When claimRules allows them, the claim's
     * current code is merged into the available codes and duplicates and null are dropped.
     */
    private fun loadAndSetSubmissionCodes(claim: Claim) {
        getServicePlan.get()
            .subscribe {
                val submissionCodes = if (!claimRules.hasSubmissionCode(claim, it)) {
                    listOf()
                } else {
                    (BcSubmissionCode.AVAILABLE + claim.submissionCode)
                        .distinct()
                        .filterNotNull()
                }
                view.setSubmissionCodes(submissionCodes)
            }
            .addTo(subscriptions)
    }

    /**
     * Runs on every refresh. The facility is cleared only when it is neither needed nor the
     * profile BCP-enrolled; otherwise an empty facility is filled from the defaults. The
     * functional centre is filled from defaults when allowed and empty, and cleared when not
     * allowed.
     */
    private fun checkFacilityRules() {
        claim?.let { claim ->
            if (!claimRules.needsFacility(claim) && !isBcpEnrolled) {
                claim.facility = null
            } else {
                if (claim.facility == null) {
                    claim.facility = defaultValues?.facility
                }
            }

            if (claimRules.hasFunctionalCentre(claim)) {
                if (claim.functionalCentre == null) {
                    claim.functionalCentre = defaultValues?.functionalCentre
                }
            } else {
                claim.functionalCentre = null
            }
        }
    }

    /**
     * Returns true when it changed the date. If a date is needed and missing, the default is
     * filled in. If no date is needed, only a date equal to the default is cleared, so a date the
     * user entered survives. Example: default D1, claim D2, not needed leaves D2.
     */
    private fun checkAdmissionDateRules(): Boolean {
        claim?.let { claim ->
            if (claimRules.needsAdmissionDate(claim)) {
                if (claim.patientAdmissionDate == null) {
                    claim.patientAdmissionDate = defaultValues?.admissionDate
                    return true
                }
            } else {
                if (claim.patientAdmissionDate == defaultValues?.admissionDate) {
                    claim.patientAdmissionDate = null
                    return true
                }
            }
        }

        return false
    }

    /**
     * Runs for every claim the holder emits. It first updates premium and field states, then
     * applies rule-driven mutations, re-dates times and finally pushes the claim to the view, so
     * the view shows the mutated values.
     */
    private fun updateFields(claim: Claim) {
        view.setGeneralTimesVisibility(claimRules.hasGeneralStartAndEndTimes(claim.province))

        // Gives whether the CCC/FPP and call-out premiums are allowed, plus the message to show
        // about them.
        val (withCccFpp, withCallOut, message) = claimRules.getPremiumsState(claim)

        view.setContinuingCareEnabled(withCccFpp)
        // Disallowed premiums are switched off only on new claims; existing claims keep their
        // saved flags even though the checkbox is disabled.
        if (!withCccFpp && claim.isAfterHours && claim.isNew) {
            claim.isAfterHours = false
        }

        view.setCallOutEnabled(withCallOut)
        if (!withCallOut && claim.isCallOut && claim.isNew) {
            claim.isCallOut = false
        }

        view.setPremiumsMessage(message)

        view.setWsbcFieldsVisibility(claim.recordType == RecordType.WSBC)

        view.setCallTimeVisibility(claim.isCallOut)

        view.setFunctionalCentreVisibility(claimRules.hasFunctionalCentre(claim))

        // A BCP-enrolled profile always sees the facility field, whatever claimRules says.
        if (isBcpEnrolled) {
            view.setFacilityVisibility(true)
        } else {
            view.setFacilityVisibility(claimRules.hasFacility(claim))
        }

        // These may change facility, functional centre and admission date on the claim; they run
        // before updateClaim so the view receives the result.
        checkFacilityRules()
        checkAdmissionDateRules()

        updateTimesDate()
        view.updateClaim(claim)
        view.updateGeneralStartTime(generalStartTime, claim.timezone)
        view.updateGeneralEndTime(generalEndTime, claim.timezone, generalStartTime)

        // A referring physician marked deleted triggers the inactive warning; no physician or an
        // active one hides it.
        if (claim.patientReferringPhysician?.deleted == true) {
            view.showWarningPhysicianInactive(true)
        } else {
            view.showWarningPhysicianInactive(false)
        }

        // Called on every refresh, so the warning follows the latest save state and billing rules.
        checkAndShowWarnings(claim)

        view.showWarningPrivateInsurance(claim.patient?.isInsurancePrivate == true)
    }

    /**
     * Keeps the CCFPP prefix in the note in step with the after-hours flag. Example: note "abc"
     * with after hours on becomes "CCFPP -abc"; turning it off removes every occurrence of the
     * prefix anywhere in the note, giving "abc".
     */
    private fun updateNoteWithPremium() {
        claim?.let { claim ->
            val hasCCFPP = claim.isAfterHours
            // A null note is treated as empty, so turning after hours on with no note gives just
            // the prefix.
            val note = claim.note ?: ""
            when {
                note.contains(CCFPP_NOTE) && !hasCCFPP -> claim.note = note.replace(
                    CCFPP_NOTE,
                    ""
                )
                !note.contains(CCFPP_NOTE) && hasCCFPP -> claim.note = "$CCFPP_NOTE$note"
            }
        }
    }

    /**
     * Moves the general times and call time onto the claim's date of service through
     * changeTimeToDate. With no date of service, nothing is changed.
     */
    private fun updateTimesDate() {
        claim?.let { claim ->
            val dateOfService = claim.dateOfService
            if (dateOfService != null) {
                generalStartTime = generalStartTime?.changeTimeToDate(dateOfService, false)
                generalEndTime = generalEndTime?.changeTimeToDate(dateOfService, false)

                this@ClaimPresenter.claim?.apply {
                    callTime = callTime?.changeTimeToDate(dateOfService, false)
                }
            }
        }
    }

    /**
     * A Disabled save state caused by payment status or a different active province shows its
     * specific warning. Other Disabled states and unknown engine results leave the current warning
     * untouched. An enabled state shows the first billing-rule error, or hides the warning when
     * there is none.
     */
    private fun checkAndShowWarnings(claim: Claim) {
        when (val saveState = claimSaveState) {
            is ClaimSaveState.Disabled -> when (saveState) {
                is ClaimSaveState.Disabled.ClaimPaymentStatus -> view.showWarning(
                    Warning.PaymentStatusDisallowsSave(saveState.claimStatus)
                )
                is ClaimSaveState.Disabled.DifferentActiveProvince -> view.showWarning(
                    Warning.DifferentActiveProvince(claim.province)
                )
                else -> Unit
            }
            else -> when (val result = billingRuleEngine.run(claim)) {
                is BillingRuleEngine.Result.HasError -> {
                    view.showWarning(Warning.BillingRule(result.error.message))
                }
                is BillingRuleEngine.Result.NoError -> {
                    view.hideWarning()
                }
                else -> Unit
            }
        }
    }

    /**
     * Everything the presenter needs from the screen: navigation to pickers, list setup, field
     * values, visibility and enabled states, dialogs and warnings.
     */
    interface View {
        fun setTitle(titleResId: Int)
        fun closeWithCancel()
        fun closeWithOk()
        fun showErrors(errors: List<String>)
        fun showDuplicateError(claims: List<Record>, claimTimeInfo: ClaimTimeInfo)
        fun showLoading(messageResId: Int)
        fun openDiagnoses(claim: Claim, maxSelections: Int)
        fun openPhysicians(province: String)
        fun openFunctionalCentres(
            functionalCentre: FunctionalCentre?,
            knownFunctionalCentres: List<String>?
        )

        fun openRuralPremiumLocations()
        fun updateServiceLocation(serviceLocation: ServiceLocation?)
        fun updateBusinessArrangement(arrangement: BusinessArrangement?)
        fun updateGroupNumber(groupNumber: GroupNumber?)
        fun updatePayeeNumber(payeeNumber: PayeeNumber?)
        fun updateSpeciality(speciality: Speciality?)
        fun setTypes(types: List<RecordType>)
        fun setServiceLocations(serviceLocations: List<ServiceLocation>)
        fun setBusinessArrangements(arrangements: List<BusinessArrangement>)
        fun setGroupNumbers(groupNumbers: List<GroupNumber>)
        fun setPayeeNumbers(payeeNumbers: List<PayeeNumber>)
        fun setSpecialities(items: List<Speciality?>)
        fun setSpecialityNotAvailableVisibility(isVisible: Boolean)
        fun setSubmissionCodes(submissionCodes: List<BcSubmissionCode>)
        fun updateGeneralStartTime(generalStartTime: Date?, timezone: String?)
        fun updateGeneralEndTime(generalEndTime: Date?, timezone: String?, startTime: Date?)
        fun updateClaim(claim: Claim)
        fun setDeleteVisibility(isVisible: Boolean)
        fun setNoteVisibility(isVisible: Boolean)
        fun setPremiumFieldsVisibility(isVisible: Boolean)
        fun setRuralPremiumLocationVisibility(isVisible: Boolean)
        fun setGeneralTimesVisibility(areVisible: Boolean)
        fun setContinuingCareEnabled(isVisible: Boolean)
        fun setCallOutEnabled(isVisible: Boolean)
        fun setPremiumsMessage(message: String)
        fun setSaveEnabled(canSaveRecord: Boolean)
        fun showDiscardNewClaim()
        fun showDiscardClaimModification()
        fun setCallTimeVisibility(isVisible: Boolean)
        fun setWsbcFieldsVisibility(areVisible: Boolean)
        fun setFacilityVisibility(isVisible: Boolean)
        fun setFunctionalCentreVisibility(isVisible: Boolean)
        fun showDeleteExplanationDialog()
        fun showDeleteConfirmDialog()
        fun disableQuickButtonsStartTime()
        fun setPatientEnabled(isEnabled: Boolean)
        fun setDateOfServiceEnabled(isEnabled: Boolean)
        fun setBoundableFieldsEnabled(isEnabled: Boolean)
        fun showWarningPrivateInsurance(visible: Boolean)
        fun showWarningPhysicianInactive(visible: Boolean)
        fun showWarning(warning: Warning)
        fun hideWarning()
    }

    /**
     * Warnings shown by checkAndShowWarnings: a claim for a province other than the active one, a
     * payment status that blocks saving, and a billing-rule message.
     */
    sealed class Warning {
        data class DifferentActiveProvince(val claimProvince: String) : Warning()
        data class PaymentStatusDisallowsSave(val paymentStatus: PaymentStatus) : Warning()
        data class BillingRule(val message: String) : Warning()
    }

    companion object {
        /**
         * Prefix that updateNoteWithPremium adds to the note when after hours is on and removes
         * when it is off.
         */
        private const val CCFPP_NOTE = "CCFPP -"
    }
}
