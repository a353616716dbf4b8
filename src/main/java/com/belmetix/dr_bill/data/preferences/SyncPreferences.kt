package com.belmetix.dr_bill.data.preferences

import android.content.Context
import com.belmetix.dr_bill.AndroidApplication
import com.belmetix.dr_bill.Open
import com.belmetix.dr_bill.common.di.PerApplication
import com.belmetix.dr_bill.data.models.SyncState
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject

/**
 * Download progress per entity class: the timestamp the last complete download started at
 * (since), and while a download is under way the time it started (inFlightSince) and the next
 * page to fetch. Timestamps are in the API's UTC format, so they compare as strings.
 */
@Open
@PerApplication
open class SyncPreferences @Inject constructor(
    context: Context,
    appMode: AndroidApplication.Mode
) : Preferences(context, appMode) {

    companion object {
        private const val PREFERENCES_KEY = "Sync"
        private const val SINCE = "since"
        private const val IN_FLIGHT_SINCE = "in_flight_since"
        private const val PAGE = "page"
        private const val FORMAT_API_DATE_TIME = "yyyy-MM-dd'T'HH:mm:ss'Z'"
    }

    override val preferencesKey = PREFERENCES_KEY

    /**
     * An entity never downloaded starts from the epoch. A download that is not under way starts
     * at page 1 with inFlightSince set to now; an interrupted one resumes with its stored page and
     * start time.
     */
    fun getState(entity: Class<*>): SyncState {
        val since = preferences.getString(key(entity, SINCE), null) ?: format(Date(0))
        val inFlightSince = preferences.getString(key(entity, IN_FLIGHT_SINCE), null)
            ?: return SyncState(since, format(Date()))
        return SyncState(since, inFlightSince, preferences.getInt(key(entity, PAGE), SyncState.INITIAL_PAGE))
    }

    /**
     * Stores a download in progress, so it can resume from state.page.
     */
    fun setState(entity: Class<*>, state: SyncState) {
        preferences.edit()
            .putString(key(entity, SINCE), state.since)
            .putString(key(entity, IN_FLIGHT_SINCE), state.inFlightSince)
            .putInt(key(entity, PAGE), state.page)
            .apply()
    }

    /**
     * Marks the entity as downloaded up to since; the next download asks for changes after it and
     * starts at page 1.
     */
    fun setCompletedState(entity: Class<*>, since: String) {
        preferences.edit()
            .putString(key(entity, SINCE), since)
            .remove(key(entity, IN_FLIGHT_SINCE))
            .remove(key(entity, PAGE))
            .apply()
    }

    fun setCompletedState(entity: Class<*>, since: Date) = setCompletedState(entity, format(since))

    private fun key(entity: Class<*>, name: String) = "${entity.simpleName}_$name"

    private fun format(date: Date): String =
        SimpleDateFormat(FORMAT_API_DATE_TIME, Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(date)
}
