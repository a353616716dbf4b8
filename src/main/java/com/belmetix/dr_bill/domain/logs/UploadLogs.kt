/*
 * Decides whether the accumulated log should be sent and, if so, zips it and posts it as a
 * multipart request. upload requires an authenticated user and a non-empty log, plus the caller's
 * skip flag or one of two triggers: a time window worked out from two stored dates, or a size
 * threshold. The zip goes to uploadToServer, which pairs an email text part from buildParams with
 * the file part from buildFilePart.
 */
package com.belmetix.dr_bill.domain.logs

import com.belmetix.dr_bill.common.Schedulers
import com.belmetix.dr_bill.common.di.PerApplication
import com.belmetix.dr_bill.common.errors.ErrorHandler
import com.belmetix.dr_bill.common.logging.LoggingFile
import com.belmetix.dr_bill.data.api.ApiService
import com.belmetix.dr_bill.data.preferences.LoggingPreferences
import com.belmetix.dr_bill.data.preferences.UserSettingsPreferences
import com.belmetix.dr_bill.domain.auth.AuthenticationManager
import java.io.File
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import rx.Completable
import rx.Observable

@PerApplication
class UploadLogs @Inject constructor(
    private val schedulers: Schedulers,
    private val loggingPreferences: LoggingPreferences,
    private val authenticationManager: AuthenticationManager,
    private val loggingFile: LoggingFile,
    private val userSettingsPreferences: UserSettingsPreferences,
    private val apiService: ApiService,
    private val errorHandler: ErrorHandler
) {

    // Upload failures are logged and swallowed; the log is only cleared after a successful upload.
    @JvmOverloads
    fun upload(skipFileChecks: Boolean = false): Completable {
        // The checks short-circuit in order, so the stored dates and log size are read only for an
        // authenticated user with a non-empty log; skipFileChecks bypasses only the time and size
        // tests.
        return if (authenticationManager.status is AuthenticationManager.Status.Authenticated
            && !loggingFile.isLogEmpty
            && (skipFileChecks || (isTimeToUpload() || isBigEnough()))
        ) {
            // fromCallable delays zipping until subscription, so an exception from generateZipFile
            // also reaches doOnError and is swallowed.
            Observable.fromCallable { loggingFile.generateZipFile() }
                .flatMapCompletable { file ->
                    uploadToServer(file)
                        .doOnCompleted {
                            // clearLog runs before latestUpload is stamped, and only after the
                            // server call completes.
                            loggingFile.clearLog()
                            loggingPreferences.latestUpload = Date()
                        }
                }
                .toCompletable()
                .doOnError { e -> errorHandler.logInternal(e) }
                .onErrorComplete()
                .compose(schedulers.applyForCompletable())
        } else {
            Completable.complete()
        }
    }

    /**
     * True only when at least 24 hours have passed since latestUpload and creationDate is at least
     * 15 minutes old; for example, a last upload 30 hours ago with a log created 10 minutes ago
     * gives false.
     */
    private fun isTimeToUpload(): Boolean {
        return !hasUploadedRecently() && !tooSoonToUpload()
    }

    private fun hasUploadedRecently(): Boolean {
        val latestUpload = loggingPreferences.latestUpload
        val now = Date()
        return now.time - latestUpload.time < TimeUnit.HOURS.toMillis(24)
    }

    private fun tooSoonToUpload(): Boolean {
        val creationDate = loggingPreferences.creationDate
        val now = Date()
        return now.time - creationDate.time < TimeUnit.MINUTES.toMillis(15)
    }

    private fun isBigEnough(): Boolean {
        // The comparison is strict, so a log of exactly 1,048,576 does not trigger an upload.
        return loggingFile.getLogSize() > 1024 * 1024 * 1
    }

    internal fun uploadToServer(zipFile: File): Completable {
        return apiService.uploadLog(buildParams(), buildFilePart(zipFile))
    }

    private fun buildFilePart(zipFile: File): MultipartBody.Part {
        val body = zipFile.asRequestBody("application/zip".toMediaTypeOrNull())
        return MultipartBody.Part.createFormData("log[log_file]", zipFile.name, body)
    }

    private fun buildParams(): Map<String, RequestBody> {
        val params = HashMap<String, RequestBody>()
        val email = userSettingsPreferences.email
        params["log[user_email]"] = createPartFromString(email ?: "")
        return params
    }

    private fun createPartFromString(descriptionString: String): RequestBody {
        return descriptionString.toRequestBody("multipart/form-data".toMediaTypeOrNull())
    }
}
