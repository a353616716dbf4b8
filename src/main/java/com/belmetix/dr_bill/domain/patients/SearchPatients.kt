/*
 * Runs patient searches against the local repository and, after a delay, against the remote API,
 * then publishes result lists and errors through two subjects. Each search call pushes trimmed
 * options into a BehaviorSubject. One pipeline answers every query from the local database. A
 * second pipeline waits THROTTLE_REMOTE_DELAY seconds and skips queries that are too short or
 * already replaced. It then fetches remote matches, saves the missing patients and re-runs the
 * local search. Both pipelines are subscribed in init, so they run from construction, and callers
 * read them through results() and errors().
 */
package com.belmetix.dr_bill.domain.patients

import com.belmetix.dr_bill.Open
import com.belmetix.dr_bill.common.Schedulers
import com.belmetix.dr_bill.data.api.ApiService
import com.belmetix.dr_bill.data.api.toEntity
import com.belmetix.dr_bill.data.database.PatientRepository
import com.belmetix.dr_bill.data.models.Patient
import com.belmetix.dr_bill.data.models.PatientGroupOption
import com.belmetix.dr_bill.data.models.mappers.PatientMapper
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.adapter.rxjava.Result
import rx.Completable
import rx.Observable
import rx.subjects.BehaviorSubject
import rx.subjects.PublishSubject
import timber.log.Timber

@Open
class SearchPatients @Inject constructor(
    private val schedulers: Schedulers,
    private val patientRepository: PatientRepository,
    private val apiService: ApiService,
    private val saveMissingPatients: SaveMissingPatients,
    private val mapper: PatientMapper
) {
    /**
     * BehaviorSubject keeps the latest Options, so the remote pipeline can compare a delayed or
     * finished query with queries.value and discard stale ones.
     */
    internal val queries = BehaviorSubject.create<Options>()
    private val results = PublishSubject.create<List<Patient>>()
    private val errors = PublishSubject.create<Throwable>()

    fun search(
        query: String,
        groupId: Long?,
        limit: Int,
        sort: Patient.Sort) {

        queries.onNext(
            Options(
                query.trim(),
                PatientGroupOption.build(groupId),
                limit,
                sort
            )
        )
    }

    fun results(): Observable<List<Patient>> = results.asObservable()

    fun errors(): Observable<Throwable> = errors.asObservable()

    init {
        // concatMap runs local searches one at a time in query order, and onBackpressureLatest
        // drops waiting queries if the database is slower than the input.
        queries.onBackpressureLatest()
            .concatMap { options ->
                localSearch(options)
            }
            .onBackpressureLatest()
            .compose(schedulers.apply())
            .subscribe { results.onNext(it) }

        // Remote search
        queries.delay(THROTTLE_REMOTE_DELAY, TimeUnit.SECONDS)
            .filter {
                // After the delay, only queries of two or more characters that are still the
                // latest reach the API. For example, typing "sm" and then "smi" within a second
                // sends only "smi". Inside concatMap, errors are materialized and completions
                // filtered out, so a failed remote call reaches errors() without ending the outer
                // stream.
                it.query.length >= MIN_REMOTE_QUERY_LENGTH && it == queries.value
            }
            .onBackpressureLatest()
            .concatMap { options ->
                remoteSearch(options)
                    .flatMap { saveMissingPatients(it).andThen(localSearch(options)) }
                    .filter { options == queries.value }
                    .doOnError { Timber.e(it) }
                    .materialize()
                    .filter { !it.isOnCompleted }
            }
            .onBackpressureLatest()
            .compose(schedulers.apply())
            .doOnError { Timber.e(it) }
            .subscribe({ if (it.isOnError) errors.onNext(it.throwable) else results.onNext(it.value) }, { errors.onNext(it) })
    }

    internal fun localSearch(options: Options): Observable<List<Patient>> {
        // fromCallable defers the repository filter until subscription and runs it on the
        // background scheduler.
        return Observable.fromCallable {
            patientRepository.filter(options.query, options.group, options.limit, options.sort)
        }
            .onBackpressureBuffer()
            .subscribeOn(schedulers.backgroundThread)
    }

    internal fun remoteSearch(options: Options): Observable<List<Patient>> {
        // LAST_NAME maps to last_name ascending, and MOST_RECENT maps to updated_at descending.
        val orderBy = when (options.sort) {
            Patient.Sort.LAST_NAME -> "last_name"
            Patient.Sort.MOST_RECENT -> "updated_at"
        }
        val ordering = when (options.sort) {
            Patient.Sort.LAST_NAME -> "asc"
            Patient.Sort.MOST_RECENT -> "desc"
        }
        // Only an explicit group id is sent; any other PatientGroupOption passes null.
        return apiService
            .searchPatients(
                options.query,
                (options.group as? PatientGroupOption.Id)?.groupId,
                orderBy,
                ordering,
                options.limit)
            .map { toPatients(it) }
    }

    internal fun saveMissingPatients(remotePatients: List<Patient>): Completable {
        return saveMissingPatients.save(remotePatients)
    }

    private fun toPatients(result: Result<ResponseBody>): List<Patient> {
        return result.toEntity { input ->
            mapper.build(input)
        }
    }

    /**
     * Being a data class gives value equality, which the remote pipeline relies on to tell whether
     * a query is still current.
     */
    internal data class Options(
        val query: String,
        val group: PatientGroupOption,
        val limit: Int,
        val sort: Patient.Sort)

    companion object {
        const val THROTTLE_REMOTE_DELAY = 1L

        private const val MIN_REMOTE_QUERY_LENGTH = 2
    }
}
