/*
 * Declares the app's Retrofit HTTP endpoints, each returning an RxJava Observable, Single or
 * Completable. Incrementally synced lists take a "since" query and a page number sent in the
 * x-page header. They return Result<ResponseBody>, so a failed call arrives as a value, and the
 * raw body and headers, such as the total-pages header, stay readable. Those bodies are turned
 * into entities by the toEntity helper. Generic create, update and delete calls build the path
 * from an entity type string.
 */
package com.belmetix.dr_bill.data.api

import com.belmetix.dr_bill.data.api.ApiService.Headers.PAGE
import com.belmetix.dr_bill.data.api.requests.CancelRecordRequest
import com.belmetix.dr_bill.data.api.requests.DevicesRequest
import com.belmetix.dr_bill.data.api.requests.GroupInviteRequest
import com.belmetix.dr_bill.data.api.requests.LogRequest
import com.belmetix.dr_bill.data.api.requests.RegistrationRequest
import com.belmetix.dr_bill.data.api.requests.SubmitGoSecureCredentialRequest
import com.belmetix.dr_bill.data.api.requests.UserSettingsProvinceRequest
import com.belmetix.dr_bill.data.api.responses.FavouriteSet
import com.belmetix.dr_bill.data.api.responses.GoSecureStatusResponse
import com.belmetix.dr_bill.data.api.responses.HelpContentResponse
import com.belmetix.dr_bill.data.api.responses.LoginResponse
import com.belmetix.dr_bill.data.models.Agreement
import com.belmetix.dr_bill.data.models.Profile
import com.belmetix.dr_bill.data.models.SignUpSpeciality
import com.belmetix.dr_bill.data.models.UserSettings
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.adapter.rxjava.Result
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query
import rx.Completable
import rx.Observable
import rx.Single

/**
 * Network endpoints
 */
interface ApiService {

    /** Log **/

    @POST("logs")
    @Multipart
    fun uploadLog(
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part logFile: MultipartBody.Part
    ): Completable

    /**
     * Posts a log entry as a JSON body, whereas uploadLog sends the file as a multipart part.
     */
    @POST("logs")
    fun createLog(@Body logRequest: LogRequest): Observable<Void>

    /** Session **/

    @FormUrlEncoded
    @POST("users/sign_in")
    fun login(
        @Field("email") email: String,
        @Field("password") password: String
    ): Observable<LoginResponse>

    /**
     * The email goes in the query string, because this is a DELETE request without a body.
     */
    @DELETE("users/sign_out")
    fun logout(@Query("email") email: String): Completable


    @POST("users")
    fun register(@Body request: RegistrationRequest): Completable

    /**
     * Single<Void> only signals success or failure; there is no body to read.
     */
    @POST("devices")
    fun updateDeviceToken(@Body devicesRequest: DevicesRequest): Single<Void>

    /** Remote Settings **/

    @GET("settings/defaults")
    fun getSettings(): Observable<UserSettings>

    /**
     * Returns the updated settings, so the caller can replace its copy without another fetch.
     */
    @PUT("settings/defaults")
    fun setProvince(@Body request: UserSettingsProvinceRequest): Single<UserSettings>

    @GET("specialities")
    fun getSpecialities(@Query("province") province: String): Observable<List<SignUpSpeciality>>

    /**
     * Page numbers go in a header, not in the query.
     */
    @GET("settings/rules")
    fun getRules(@Query("since") since: String, @Header(PAGE) page: Int)
            : Observable<Result<ResponseBody>>

    /**
     * The status filter is fixed in the path, and Retrofit appends since to the existing query
     * string.
     */
    @GET("billing_records?status=ALL")
    fun getRecords(@Query("since") since: String, @Header(PAGE) page: Int)
            : Observable<Result<ResponseBody>>

    /**
     * Not paged: no page header is sent, so the server's default page applies.
     */
    @GET("billing_records?status=ALL")
    fun getRecordsByPatient(@Query("patient_guid") patientGuid: String)
            : Observable<Result<ResponseBody>>

    /**
     * The entity type string becomes the whole path, so it must match a server resource name; the
     * body is a prebuilt RequestBody, not a serialized object.
     */
    @POST("{entity_type}")
    fun createEntity(@Path("entity_type") entityType: String, @Body params: RequestBody)
            : Observable<ResponseBody>

    /**
     * Entity ids are Int here, while group and invite ids elsewhere are Long.
     */
    @PUT("{entity_type}/{entity_id}")
    fun updateEntity(
            @Path("entity_type") entityType: String,
            @Path("entity_id") entityId: Int,
            @Body params: RequestBody
    ): Observable<ResponseBody>

    @DELETE("{entity_type}/{entity_id}")
    fun deleteEntity(
            @Path("entity_type") entityType: String,
            @Path("entity_id") entityId: Int
    ): Completable

    @HTTP(method = "DELETE", path = "billing_records/{record_id}", hasBody = true)
    fun cancelRecord(
            @Path("record_id") entityId: Int,
            @Body request: CancelRecordRequest
    ): Completable

    @GET("go_secure/account_status")
    fun getGoSecureStatus(): Observable<GoSecureStatusResponse>

    @POST("go_secure")
    fun submitGoSecureCredentials(@Body request: SubmitGoSecureCredentialRequest): Completable

    @PUT("go_secure/skip")
    fun skipGoSecure(): Completable

    @GET("profiles")
    fun getProfiles(): Single<List<Profile>>

    /**
     * Paged like the other incremental lists.
     */
    @GET("patients")
    fun getPatients(
            @Query("since") since: String,
            @Header(PAGE) page: Int
    ): Observable<Result<ResponseBody>>

    @PUT("patients/{patient_id}")
    fun updatePatient(
            @Path("patient_id") patientId: Int,
            @Body params: RequestBody
    ): Observable<ResponseBody>

    @POST("patients")
    fun createPatient(@Body params: RequestBody): Observable<ResponseBody>

    /**
     * Creates a patient from an uploaded image plus form fields, with one multipart part per
     * group.
     */
    @POST("patients")
    @Multipart
    fun createPatientByLabel(
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part image: MultipartBody.Part,
        @Part groups: List<MultipartBody.Part>
    ): Observable<ResponseBody>

    /**
     * A null groupId leaves that query parameter out of the URL.
     */
    @GET("patients")
    fun searchPatients(
        @Query("query") query: String,
        @Query("group_id") groupId: Long?,
        @Query("sort_key") sortKey: String,
        @Query("sort_order") sortOrder: String,
        @Query("limit") limit: Int
    ): Observable<Result<ResponseBody>>

    /**
     * The three provinces' billing items come from parallel on, bc and ab paths with the same
     * paging contract.
     */
    @GET("on/billing_items")
    fun getOnBillingItems(
        @Query("since") since: String,
        @Header(PAGE) page: Int
    ): Observable<Result<ResponseBody>>

    @GET("bc/billing_items")
    fun getBcBillingItems(
        @Query("since") since: String,
        @Header(PAGE) page: Int
    ): Observable<Result<ResponseBody>>

    @GET("ab/billing_items")
    fun getAbBillingItems(
        @Query("since") since: String,
        @Header(PAGE) page: Int
    ): Observable<Result<ResponseBody>>

    /**
     * Only the ab prefix has fee modifier endpoints.
     */
    @GET("ab/fee_modifiers")
    fun getAlbertaFeeModifiers(
        @Query("since") since: String,
        @Header(PAGE) page: Int
    ): Observable<Result<ResponseBody>>

    @GET("ab/fee_modifier_descriptions")
    fun getAlbertaFeeModifiersDescriptions(
        @Query("since") since: String,
        @Header(PAGE) page: Int
    ): Observable<Result<ResponseBody>>

    @GET("favorites")
    fun getFavourites(): Observable<List<FavouriteSet>>

    /**
     * Form-encoded, so id and type are sent as form fields.
     */
    @POST("favorites")
    @FormUrlEncoded
    fun createFavourite(
        @Field("id") id: String,
        @Field("type") type: String
    ): Completable

    /**
     * Removal is a POST to an unfavorite action, with the type as a form field.
     */
    @POST("favorites/{id}/unfavorite")
    @FormUrlEncoded
    fun deleteFavorite(
        @Path("id") id: String,
        @Field("type") type: String
    ): Completable

    /**
     * Facilities follow the same per-province split as the billing items.
     */
    @GET("on/facilities")
    fun getOntarioFacilities(
        @Query("since") since: String,
        @Header(PAGE) page: Int
    ): Observable<Result<ResponseBody>>

    @GET("bc/facilities")
    fun getBcFacilities(
        @Query("since") since: String,
        @Header(PAGE) page: Int
    ): Observable<Result<ResponseBody>>

    @GET("ab/facilities")
    fun getAlbertaFacilities(
        @Query("since") since: String,
        @Header(PAGE) page: Int
    ): Observable<Result<ResponseBody>>

    /**
     * Takes no since parameter, so the full list is fetched page by page each time.
     */
    @GET("diagnosis_categories")
    fun getDiagnosisCategories(@Header(PAGE) page: Int): Observable<Result<ResponseBody>>

    @GET("diagnoses")
    fun getDiagnoses(
        @Query("province") province: String,
        @Query("since") since: String,
        @Header(PAGE) page: Int
    ): Observable<Result<ResponseBody>>

    @GET("item_categories")
    fun getItemCategories(@Header(PAGE) page: Int): Observable<Result<ResponseBody>>

    @GET("groups")
    fun getGroups(
        @Query("since") since: String,
        @Header(PAGE) page: Int
    ): Observable<Result<ResponseBody>>

    @GET("physicians")
    fun getPhysicians(
        @Query("since") since: String,
        @Query("province") province: String,
        @Header(PAGE) page: Int
    ): Observable<Result<ResponseBody>>

    @GET("help_content")
    fun getHelpContent(): Observable<HelpContentResponse>

    @GET("agreements")
    fun getAgreements(): Observable<List<Agreement>>

    @GET("group_invitations")
    fun getGroupInvites(
        @Query("since") since: String,
        @Header(PAGE) page: Int
    ): Observable<Result<ResponseBody>>

    /**
     * The path ends with a slash, unlike the other paths.
     */
    @POST("groups/{group_id}/invite/")
    fun createGroupInvite(
        @Path("group_id") groupId: Long,
        @Body request: GroupInviteRequest
    ): Observable<Void>

    @DELETE("group_invitations/{invite_id}")
    fun rejectGroupInvite(
        @Path("invite_id") inviteId: Long
    ): Observable<Void>

    /**
     * Accepting sends the same request type as creating an invite.
     */
    @PUT("group_invitations/{invite_id}")
    fun acceptGroupInvite(
        @Path("invite_id") inviteId: Long,
        @Body request: GroupInviteRequest
    ): Observable<ResponseBody>

    /**
     * A PUT action on the group, with no body; patientId is a String here.
     */
    @PUT("groups/{group_id}/remove_patient/{patient_id}")
    fun deletePatientFromGroup(
        @Path("group_id") groupId: Long,
        @Path("patient_id") patientId: String
    ): Completable

    /**
     * Header names shared by paged calls: PAGE is sent with each request, and TOTAL_PAGES is read
     * from the response.
     */
    object Headers {
        const val PAGE = "x-page"
        const val TOTAL_PAGES = "x-total-pages"
    }

    companion object {
        /**
         * MIME type for building multipart parts and bodies for uploadLog and
         * createPatientByLabel.
         */
        const val MULTIPART_FORM_DATA = "multipart/form-data"
    }
}
