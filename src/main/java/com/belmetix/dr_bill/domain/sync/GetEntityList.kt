/*
 * Turns a controller's paged server fetch into an Observable that emits one parsed JSON page at a
 * time, starting from a chosen page. Each page is fetched with a blocking call, and the
 * x-total-pages header decides whether it was the last, after which the stream completes. A 401
 * ends the stream with LogoutException. Any other failed response ends it with an error holding
 * the code and error body. Because of defer, every subscription runs its own loop from
 * initialPage.
 */
package com.belmetix.dr_bill.domain.sync

import com.belmetix.dr_bill.common.di.PerApplication
import com.belmetix.dr_bill.data.models.SyncState
import com.belmetix.dr_bill.domain.sync.controllers.SyncController

import java.io.IOException

import javax.inject.Inject

import okhttp3.ResponseBody

import org.json.JSONArray
import org.json.JSONException

import retrofit2.adapter.rxjava.Result

import rx.Emitter
import rx.Observable
import rx.exceptions.Exceptions

import timber.log.Timber

@PerApplication
class GetEntityList @Inject constructor() {

    /**
     * page is the number this list was fetched as, and since echoes the request argument.
     */
    data class Response(val list: JSONArray, val since: String, val page: Int, val isFinalPage: Boolean)

    /**
     * Emitted only for HTTP 401, so callers can tell a logout apart from other fetch failures.
     */
    inner class LogoutException : Exception()

    @JvmOverloads
    operator fun get(controller: SyncController, since: String, initialPage: Int = SyncState.INITIAL_PAGE): Observable<Response> {
        return Observable.defer {
            // BUFFER keeps pages queued when the subscriber handles them more slowly than they are
            // fetched.
            Observable.create<Response>({ emitter ->
                var page = initialPage - 1
                var pageResult: Result<*>? = null
                var pageResponse: retrofit2.Response<*>? = null

                do {
                    page++
                    Timber.i("Fetching ${controller.entityName} since $since page $page")
                    pageResult = controller.get(since, page).toBlocking().first()
                    pageResponse = pageResult.response()

                    if (pageResponse != null && pageResponse.code() == 401) {
                        emitter.onError(LogoutException())
                        return@create
                    }

                    // A Result with no response carries a transport error instead, and both cases
                    // leave the loop for the error reporting below.
                    if (pageResponse == null || !pageResponse.isSuccessful)
                        break

                    // A missing page count header means everything came in a single page
                    val numPagesHeader = pageResponse.headers()["x-total-pages"]
                    val numPages = if (numPagesHeader != null) Integer.parseInt(numPagesHeader) else 1

                    // Example: with header 5, page 5 is final. A header of 0 makes page 1 final,
                    // and a page past the count is also final.
                    val isFinalPage = numPages == 0 || page >= numPages

                    try {
                        // A body that cannot be read or parsed ends the stream with that error
                        // instead of moving on to the next page.
                        val response = Response(getJsonArrayResponse(pageResponse.body() as ResponseBody?), since, page, isFinalPage)
                        emitter.onNext(response)
                    } catch (e: Exception) {
                        emitter.onError(e)
                        return@create
                    }

                    if (isFinalPage) {
                        emitter.onCompleted()
                        return@create
                    }
                } while (true)

                // Only reached through the break above, with page still naming the page that
                // failed.
                if (pageResponse != null) {
                    emitter.onError(
                        Exception(
                            "Error getting ${controller.entityName} since $since page $page " +
                                "error code: ${pageResponse.code()} " +
                                "error message: ${pageResponse.errorBody()?.string()}",
                            pageResult?.error()
                        )
                    )
                } else {
                    pageResult?.error()?.let { emitter.onError(it) }
                }
            }, Emitter.BackpressureMode.BUFFER)
        }
    }

    /**
     * A missing body becomes an empty array, meaning a page with no items. Read and parse errors
     * are wrapped by Exceptions.propagate as unchecked exceptions, which the caller's try block
     * turns into onError.
     */
    fun getJsonArrayResponse(responseBody: ResponseBody?): JSONArray {
        try {
            return if (responseBody == null) JSONArray() else JSONArray(responseBody.string())
        } catch (e: JSONException) {
            throw Exceptions.propagate(e)
        } catch (e: IOException) {
            throw Exceptions.propagate(e)
        }
    }
}
