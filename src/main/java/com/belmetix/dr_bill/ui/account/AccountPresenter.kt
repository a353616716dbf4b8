/*
 * Drives the account screen. start binds a View and subscribes to the profile, email and passcode
 * streams, and pushes each result into the view. User actions come back as calls that either
 * forward to the view or start province upload, biometrics or logout work. All subscriptions share
 * one CompositeSubscription, so start must run before any action method, and stop cancels
 * everything in flight. The last known province is cached in activeProvince so that selecting the
 * same province again does nothing.
 */
package com.belmetix.dr_bill.ui.account

import com.belmetix.dr_bill.Open
import com.belmetix.dr_bill.common.errors.ErrorHandler
import com.belmetix.dr_bill.domain.AppEnvironment
import com.belmetix.dr_bill.domain.GetAmountItemsPendingUploads
import com.belmetix.dr_bill.domain.GetAuthenticatedUser
import com.belmetix.dr_bill.domain.GetProfile
import com.belmetix.dr_bill.domain.PasscodeService
import com.belmetix.dr_bill.domain.auth.DeviceHasBiometrics
import com.belmetix.dr_bill.domain.auth.Logout
import com.belmetix.dr_bill.domain.settings.UserSettingsService

import javax.inject.Inject

import rx.lang.kotlin.addTo
import rx.subscriptions.CompositeSubscription

@Open
class AccountPresenter @Inject constructor(
    private val getProfile: GetProfile,
    private val getAuthenticatedUser: GetAuthenticatedUser,
    private val userSettingsService: UserSettingsService,
    private val passcodeService: PasscodeService,
    private val logout: Logout,
    private val errorHandler: ErrorHandler,
    private val deviceHasBiometrics: DeviceHasBiometrics,
    private val appEnvironment: AppEnvironment,
    private val getAmountItemsPendingUploads: GetAmountItemsPendingUploads
) {
    /**
     * Callbacks the screen implements; the presenter only pushes values and commands into it and
     * never reads state back.
     */
    interface View {
        fun showAppEnvironment(environment: String)
        fun showProvinces(provinces: List<String>)
        fun hideProvinces()
        fun setActiveProvince(province: String)
        fun setEmail(email: String)
        fun setHasPasscode(value: Boolean)
        fun setUseBiometrics(value: Boolean)
        fun setChangePasscodeVisible(isVisible: Boolean)
        fun setBiometricsVisible(isVisible: Boolean)
        fun showONSettings(visible: Boolean)
        fun openONSettings()
        fun enablePasscode()
        fun disablePasscode()
        fun changePasscode()
        fun showLogoutLoader()
        fun showUpdatingProvinceLoader()
        fun hideUpdatingProvinceLoader()
        fun finishWithLogout()

        fun showLogoutWarningPendingUploads(amount: Int)
        fun showLogoutWarningNoPendingUploads()
    }

    /**
     * Assigned by start; calling an action method before start throws because the lateinit is
     * still unset.
     */
    private lateinit var view: View
    private val subscriptions = CompositeSubscription()
    /**
     * Used for the duplicate check in activeProvinceChanged until getActive emits a real province.
     */
    private var activeProvince: String = "BC"

    fun start(view: View) {
        this.view = view

        // The province picker appears only with two or more profiles; for example, profiles for BC
        // and ON give two entries and call showProvinces, while a single profile hides the picker.
        getProfile
            .getAll()
            .map { profiles -> profiles.map { it.province } }
            .subscribe { provinces ->
                if(provinces.size >= 2) view.showProvinces(provinces)
                else view.hideProvinces()
            }
            .addTo(subscriptions)

        getProfile.getActive()
            .map { profile -> profile.province }
            .subscribe { province ->
                activeProvince = province
                view.setActiveProvince(province)
                // The ON settings entry is visible exactly when the active province equals "ON".
                view.showONSettings(province == "ON")
            }.addTo(subscriptions)

        getAuthenticatedUser.getEmailObservable().subscribe { email ->
            view.setEmail(email ?: "")
        }.addTo(subscriptions)

        // take(1) reads the lock state once per start, so later changes reach this screen only
        // after it starts again.
        passcodeService
            .isPasscodeLocked()
            .take(1)
            .subscribe {
                view.setHasPasscode(it)
                view.setChangePasscodeVisible(it)
                // The biometrics option is visible only when a passcode is set and the device
                // reports biometrics; every other combination hides it.
                if(it) {
                    if (deviceHasBiometrics.hasBiometrics) {
                        view.setBiometricsVisible(true)
                    } else {
                        view.setBiometricsVisible(false)
                    }
                } else {
                    view.setBiometricsVisible(false)
                }
            }
            .addTo(subscriptions)

        passcodeService
            .isBiometricsEnabled()
            .take(1)
            .subscribe {
                view.setUseBiometrics(it)
            }.addTo(subscriptions)

    }

    fun stop() {
        // clear unsubscribes all running work but leaves the composite usable, so start can run
        // again later.
        subscriptions.clear()
    }

    fun activeProvinceChanged(province: String) {
        // Picking the cached province skips the upload and both loaders.
        if(activeProvince == province) return

        view.showUpdatingProvinceLoader()
        // doOnEach runs on success and on error, so the loader hides either way; activeProvince
        // changes only on success, so a failed upload keeps the old value for the next comparison.
        userSettingsService
                .setAndUploadProvince(province)
                .doOnEach { view.hideUpdatingProvinceLoader() }
                .subscribe({
                    activeProvince = province
                }, { errorHandler.logInternal(it) })
                .addTo(subscriptions)
        // Runs at once rather than after the upload, so ON settings visibility follows the
        // selection while the upload is pending and also if it fails.
        view.showONSettings(province == "ON")
    }

    fun clickOnSettings() {
        view.openONSettings()
    }

    fun hasPasscodeChanged(value: Boolean) {
        if(value) {
            view.enablePasscode()
        } else {
            view.disablePasscode()
        }
    }

    fun hasUseBiometricsChanged(value: Boolean) {
        // Passed straight to the service; the view is not refreshed here.
        passcodeService.enableBiometrics(value)
    }

    fun changePasscodeClicked() {
        view.changePasscode()
    }

    fun logoutConfirmed() {
        view.showLogoutLoader()
        // doOnTerminate fires on completion or on error, so the screen finishes with logout even
        // when logout fails, after the error has been logged.
        logout
            .logout()
            .doOnError { errorHandler.logInternal(it) }
            .doOnTerminate { view.finishWithLogout() }
            .subscribe().addTo(subscriptions)
    }

    fun logoutClicked() {
        // The pending-upload count picks the warning: any non-zero count goes to
        // showLogoutWarningPendingUploads, and zero shows the no-pending warning.
        getAmountItemsPendingUploads.getAll().subscribe({
            if(it == null || it != 0) {
                view.showLogoutWarningPendingUploads(it)
            } else {
                view.showLogoutWarningNoPendingUploads()
            }
        }, { errorHandler.logInternal(it) }).addTo(subscriptions)
    }
}
