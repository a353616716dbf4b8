/*
 * Defines the root Dagger graph for the whole process, built from ApplicationModule and the
 * modules it includes. Objects created outside the graph, such as the services, the application
 * and the database migrations, pass themselves to inject methods to receive their @Inject members.
 * The provision methods hand single dependencies to code that holds the component rather than
 * being injected. plus(ActivityModule) creates an ActivityComponent, which inherits every binding
 * this graph has. @PerApplication bindings are built on first request and then reused for as long
 * as this component lives.
 */
package com.belmetix.dr_bill.common.di

import com.google.gson.Gson
import com.belmetix.dr_bill.AndroidApplication
import com.belmetix.dr_bill.background.LoggingService
import com.belmetix.dr_bill.background.SyncService
import com.belmetix.dr_bill.data.bootstrap.DatabaseBootstrap
import com.belmetix.dr_bill.data.database.AbFacilityRepository
import com.belmetix.dr_bill.data.database.AbFeeModifierRepository
import com.belmetix.dr_bill.data.database.AreaOfInjuryRepository
import com.belmetix.dr_bill.data.database.BcFacilityRepository
import com.belmetix.dr_bill.data.database.BillingItemRepository
import com.belmetix.dr_bill.data.database.BillingRuleRepository
import com.belmetix.dr_bill.data.database.DiagnosisCategoryRepository
import com.belmetix.dr_bill.data.database.DiagnosisRepository
import com.belmetix.dr_bill.data.database.FunctionalCentreRepository
import com.belmetix.dr_bill.data.database.GroupRepository
import com.belmetix.dr_bill.data.database.ItemCategoryRepository
import com.belmetix.dr_bill.data.database.NatureOfInjuryRepository
import com.belmetix.dr_bill.data.database.OnFacilityRepository
import com.belmetix.dr_bill.data.database.PhysicianRepository
import com.belmetix.dr_bill.data.database.RecordRepository
import com.belmetix.dr_bill.data.database.migrations.AlbertaMigration
import com.belmetix.dr_bill.data.database.migrations.BcFacilitiesMigration
import com.belmetix.dr_bill.data.database.migrations.DeleteEncountersMigration
import com.belmetix.dr_bill.data.database.migrations.FavouritesMigration
import com.belmetix.dr_bill.data.database.migrations.NatureOfInjuryMigration
import com.belmetix.dr_bill.data.database.migrations.OnBillingItemPremiumMigration
import com.belmetix.dr_bill.data.database.migrations.OnFacilitiesMigration
import com.belmetix.dr_bill.data.database.migrations.PhysicianSyncTimestampMigration
import com.belmetix.dr_bill.data.database.migrations.RestartBillingRulesMigration
import com.belmetix.dr_bill.data.database.migrations.ResyncRecordsForRuralPremiumLocationMigration
import com.belmetix.dr_bill.data.database.migrations.SetBcBillingItemsNeedsFacilityMigration
import com.belmetix.dr_bill.data.database.migrations.UpdateOnBillingItemsToGetAllowCustomAmount
import com.belmetix.dr_bill.data.models.mappers.BcBillingItemMapper
import com.belmetix.dr_bill.data.models.mappers.DiagnosisMapper
import com.belmetix.dr_bill.data.models.mappers.OnBillingItemMapper
import com.belmetix.dr_bill.data.models.mappers.PatientMapper
import com.belmetix.dr_bill.data.models.mappers.RecordMapper
import com.belmetix.dr_bill.data.preferences.AuthPreferences
import com.belmetix.dr_bill.data.preferences.FavouritesPreferences
import com.belmetix.dr_bill.data.preferences.LoggingPreferences
import com.belmetix.dr_bill.data.preferences.MigrationPreferences
import com.belmetix.dr_bill.data.preferences.PasscodePreferences
import com.belmetix.dr_bill.data.preferences.ProfilesPreferences
import com.belmetix.dr_bill.data.preferences.SyncPreferences
import com.belmetix.dr_bill.data.preferences.UiPreferences
import com.belmetix.dr_bill.data.preferences.UserSettingsPreferences
import com.belmetix.dr_bill.domain.AppLock
import com.belmetix.dr_bill.domain.GetCallInfo
import com.belmetix.dr_bill.domain.UpdatePushToken
import com.belmetix.dr_bill.domain.auth.AuthenticationManager
import com.belmetix.dr_bill.domain.auth.DeviceHasBiometrics
import com.belmetix.dr_bill.domain.auth.Logout
import com.belmetix.dr_bill.domain.builders.ClaimBuilder
import com.belmetix.dr_bill.domain.claims.DuplicateRecord
import com.belmetix.dr_bill.domain.claims.GetClaimStats
import com.belmetix.dr_bill.domain.claims.gim.GIMComplexConsultService
import com.belmetix.dr_bill.domain.rules.ClaimRules
import com.belmetix.dr_bill.domain.rules.PatientRules
import com.belmetix.dr_bill.domain.sync.AlbertaDataBootstrap
import com.belmetix.dr_bill.domain.sync.Sync
import com.belmetix.dr_bill.push.NotificationBuilder
import com.belmetix.dr_bill.ui.common.StringProvider

import dagger.Component

@PerApplication
@Component(modules = [ApplicationModule::class])
interface ApplicationComponent {

  fun inject(service: SyncService)

  fun inject(service: LoggingService)

  fun inject(application: AndroidApplication)

  fun patientMapper(): PatientMapper

  fun diagnosisMapper(): DiagnosisMapper

  fun recordMapper(): RecordMapper

  fun getCallInfo(): GetCallInfo

  fun getClaimStats(): GetClaimStats

  fun authenticationManager(): AuthenticationManager

  fun patientRules(): PatientRules

  fun diagnosisCategoryRepository(): DiagnosisCategoryRepository

  fun diagnosisRepository(): DiagnosisRepository

  fun abFacilityRepository(): AbFacilityRepository

  fun abFeeModifierRepository(): AbFeeModifierRepository

  fun bcFacilityRepository(): BcFacilityRepository

  fun bcBillingItemMapper(): BcBillingItemMapper

  fun onBillingItemMapper(): OnBillingItemMapper

  fun claimRules(): ClaimRules

  fun albertaDataBootstrap(): AlbertaDataBootstrap

  fun physicianRepository(): PhysicianRepository

  fun gimComplexConsultService(): GIMComplexConsultService

  fun itemCategoryRepository(): ItemCategoryRepository

  fun natureOfInjuryRepository(): NatureOfInjuryRepository

  fun areaOfInjuryRepository(): AreaOfInjuryRepository

  fun duplicateRecord(): DuplicateRecord

  fun sync(): Sync

  fun appLock(): AppLock

  fun updatePushToken(): UpdatePushToken

  fun databaseBootstrap(): DatabaseBootstrap

  /**
   * Despite the method name, the bound type is AuthPreferences; Dagger matches provision methods
   * by return type, not by name.
   */
  fun authTokenPreferences(): AuthPreferences

  fun userSettingsPreferences(): UserSettingsPreferences

  fun billingItemRepository(): BillingItemRepository

  fun stringProvider(): StringProvider

  fun deviceHasBiometrics(): DeviceHasBiometrics

  fun passcodePreferences(): PasscodePreferences

  fun migrationPreferences(): MigrationPreferences

  fun syncPreferences(): SyncPreferences

  fun uiPreferences(): UiPreferences

  fun notificationBuilder(): NotificationBuilder

  fun loggingPreferences(): LoggingPreferences

  /**
   * Returns the Gson binding supplied through GsonModule. ApplicationModule hands the same binding
   * to the Retrofit converter, so JSON produced with it follows the same rules as API parsing.
   */
  fun gson(): Gson

  /** Exposed sub-components **/
  fun plus(activityModule: ActivityModule): ActivityComponent

  fun logout(): Logout

  /**
   * The repositories exposed here give code outside the graph the same app-wide data layer that
   * injected screens receive.
   */
  fun recordRepository(): RecordRepository

  fun functionalCentreRepository(): FunctionalCentreRepository

  fun groupRepository(): GroupRepository

  fun onFacilityRepository(): OnFacilityRepository

  fun profilesPreferences(): ProfilesPreferences

  fun favouritesPreferences(): FavouritesPreferences

  fun billingRuleRepository(): BillingRuleRepository

  fun claimBuilder(): ClaimBuilder

  fun inject(migration: FavouritesMigration)

  fun inject(migration: OnFacilitiesMigration)

  fun inject(migration: BcFacilitiesMigration)

  fun inject(migration: SetBcBillingItemsNeedsFacilityMigration)

  fun inject(migration: ResyncRecordsForRuralPremiumLocationMigration)

  fun inject(migration: OnBillingItemPremiumMigration)

  fun inject(migration: UpdateOnBillingItemsToGetAllowCustomAmount)

  fun inject(migration: RestartBillingRulesMigration)

  fun inject(migration: PhysicianSyncTimestampMigration)

  fun inject(migration: DeleteEncountersMigration)

  fun inject(migration: NatureOfInjuryMigration)

  fun inject(migration: AlbertaMigration)
}
