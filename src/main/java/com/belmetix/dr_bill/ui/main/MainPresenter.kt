/*
 * Runs the main screen's startup work. start() launches independent Rx streams for log upload,
 * settings sync, active province, background setup and the passcode prompt, and it reacts to their
 * results through the View. These subscriptions share one CompositeSubscription that stop()
 * clears. setup() must come before start(), because the callbacks use the lateinit view.
 */
package com.belmetix.dr_bill.ui.main

import com.belmetix.dr_bill.background.BackgroundServicesSetup
import com.belmetix.dr_bill.common.Support
import com.belmetix.dr_bill.common.errors.ErrorHandler
import com.belmetix.dr_bill.data.models.Province
import com.belmetix.dr_bill.data.models.UserSettings
import com.belmetix.dr_bill.domain.PasscodeService
import com.belmetix.dr_bill.domain.logs.UploadLogs
import com.belmetix.dr_bill.domain.settings.GetActiveProvince
import com.belmetix.dr_bill.domain.settings.UserSettingsService
import com.belmetix.dr_bill.domain.sync.Sync
import rx.lang.kotlin.addTo
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

class MainPresenter @Inject constructor(private val sync: Sync,
                                        private val uploadLogs: UploadLogs,
                                        private val userSettingsService: UserSettingsService,
                                        private val backgroundServicesSetup: BackgroundServicesSetup,
                                        private val getActiveProvince: GetActiveProvince,
                                        private val support: Support,
                                        private val passcodeService: PasscodeService,
                                        private val errorHandler: ErrorHandler) {

    interface View {
        fun close()
        fun showUnsupportedProvinceDialog()
        fun showSetUpPassocde()
        fun setProvince(province: String)
    }

    private lateinit var view: View

    private val subscriptions = CompositeSubscription()

    fun setup(view: View) {
        this.view = view
    }

    fun start() {
        // Subscribed with no callbacks; only the side effect matters.
        uploadLogs.upload()
                .subscribe()
                .addTo(subscriptions)

        userSettingsService.syncAndGet()
                .subscribe { settings: UserSettings? ->
                    if (settings == null) {
                        // Missing settings are logged, and the screen then closes without
                        // registering support.
                        errorHandler.logInternal(IllegalStateException("User settings was null"))
                        view.close()
                    } else {
                        // An unsupported province only shows a dialog; support registration below
                        // still runs.
                        if (!Province.isSupported(settings.activeProvince)) {
                            view.showUnsupportedProvinceDialog()
                        }

                        support.register(settings)
                    }
                }
                .addTo(subscriptions)

        getActiveProvince.get()
                .subscribe { province -> view.setProvince(province) }
                .addTo(subscriptions)

        backgroundServicesSetup.setup()
                .subscribe()
                .addTo(subscriptions)

        passcodeService.needSetPasscode()
                .subscribe { show ->
                    if (show) {
                        view.showSetUpPassocde()
                    }

                    // Runs after every emission, whether or not the prompt was shown.
                    passcodeService.enabledAskToSetPasscode(false)
                }
                .addTo(subscriptions)

        // These two calls are not added to subscriptions, so stop() does not cancel them.
        sync.requestFullSync()

        support.setupIncomingMessages()
    }

    fun stop() {
        subscriptions.clear()
    }
}
