/*
 * Declares a class that injection builds from schedulers, user settings preferences and the record
 * repository, and that has no body of its own.
 */
package com.belmetix.dr_bill.domain.claims

import com.belmetix.dr_bill.common.Schedulers
import com.belmetix.dr_bill.data.database.RecordRepository
import com.belmetix.dr_bill.data.preferences.UserSettingsPreferences
import javax.inject.Inject

class GetRecentRecords @Inject constructor(
    private val schedulers: Schedulers,
    private val userSettingsPreferences: UserSettingsPreferences,
    private val recordRepository: RecordRepository
)
