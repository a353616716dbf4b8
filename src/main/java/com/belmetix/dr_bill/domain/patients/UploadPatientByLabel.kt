/*
 * Uploads a new patient made from a photographed label as a multipart request. create first checks
 * that the patient has an image path and that the file exists. It then attaches the image as a
 * JPEG part named after the patient guid. It adds the guid and, when a physician is set, that
 * physician's guid, names and number as text parts, plus one form field per group server id.
 */
package com.belmetix.dr_bill.domain.patients

import com.belmetix.dr_bill.common.di.PerApplication
import com.belmetix.dr_bill.data.api.ApiService
import com.belmetix.dr_bill.data.models.Patient
import java.io.File
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import rx.Observable

@PerApplication
class UploadPatientByLabel @Inject constructor(
    private val apiService: ApiService
) {

    fun create(patient: Patient): Observable<ResponseBody> {
        // A missing path and a missing file both come back as ImageNotFoundError inside the
        // Observable rather than as a thrown exception.
        val imagePath = patient.image_path ?: return Observable.error(ImageNotFoundError("File path is null"))
        val image = File(imagePath)
            .takeIf { it.exists() } ?: return Observable.error(ImageNotFoundError("File path: ${patient.image_path}"))

        val img = image.asRequestBody("image/jpg".toMediaType())
        val body = MultipartBody.Part.createFormData(
            "patient[tag_picture]",
            "${patient.guid}.jpg",
            img)

        val fields = mutableMapOf<String, RequestBody>()
        fields.put("patient[guid]", patient.guid.toPart())

        patient.physician?.let {
            // A physician with any null field makes create throw IllegalStateException directly,
            // not through the Observable. For example, a physician without a number aborts the
            // call.
            fields.put("patient[ref_physician][guid]", (it.guid ?: throw IllegalStateException("No ${"GUID"} for $it")).toPart())
            fields.put(
                "patient[ref_physician][first_name]",
                (it.first_name ?: throw IllegalStateException("No ${"first name"} for $it")).toPart()
            )
            fields.put(
                "patient[ref_physician][last_name]",
                (it.last_name ?: throw IllegalStateException("No ${"last name"} for $it")).toPart()
            )
            fields.put(
                "patient[ref_physician][practitioner_number]",
                (it.number ?: throw IllegalStateException("No ${"number"} for $it")).toPart()
            )
        }

        // Repeating the name "patient[groups][][id]" sends the groups as an array; an empty group
        // list adds no parts.
        val groups = patient.groups().map { group ->
            MultipartBody.Part.createFormData("patient[groups][][id]", group.server_id.toString())
        }

        return apiService.createPatientByLabel(fields, body, groups)
    }

    /**
     * Wraps plain text values as multipart/form-data bodies for the field map.
     */
    private fun String.toPart(): RequestBody = toRequestBody("multipart/form-data".toMediaTypeOrNull())

    class ImageNotFoundError(message: String) : Exception(message)
}
