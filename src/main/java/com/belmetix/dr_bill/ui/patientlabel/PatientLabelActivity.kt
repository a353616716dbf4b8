/*
 * Turns a photographed patient label into a saved patient record, with an optional physician
 * attached. Whenever the screen resumes without a photo path, it opens the camera. The camera's
 * result stores the path, and the next resume shows the image and fetches the active profile's
 * province. The user then either skips, which saves at once, or picks a physician, which saves
 * once one is returned. A successful save hands the new patient id back to the caller, and every
 * Rx subscription is collected and cleared on destroy.
 */
package com.belmetix.dr_bill.ui.patientlabel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.belmetix.dr_bill.R
import com.belmetix.dr_bill.common.Analytics
import com.belmetix.dr_bill.common.errors.ErrorHandler
import com.belmetix.dr_bill.data.models.Patient
import com.belmetix.dr_bill.data.models.Physician
import com.belmetix.dr_bill.domain.GetProfile
import com.belmetix.dr_bill.domain.patients.SavePatient
import com.belmetix.dr_bill.ui.BaseActivity
import com.belmetix.dr_bill.ui.camera.CameraActivity
import com.belmetix.dr_bill.ui.claim.physicians.PhysiciansActivity
import com.belmetix.dr_bill.ui.common.ImageLoader
import com.belmetix.dr_bill.ui.common.MessageDisplayer

import java.io.File

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_patient_label.*

import rx.lang.kotlin.addTo
import rx.subscriptions.CompositeSubscription

class PatientLabelActivity : BaseActivity() {

    @Inject lateinit var analytics: Analytics
    @Inject lateinit var savePatient: SavePatient
    @Inject lateinit var getProfile: GetProfile
    @Inject lateinit var errorHandler: ErrorHandler
    @Inject lateinit var messageDisplayer: MessageDisplayer
    @Inject lateinit var imageLoader: ImageLoader

    /**
     * Is -1 when the activity was started through the one-argument getIntent, and is passed
     * unchanged to savePatient.save.
     */
    private val groupId: Long by lazy {
        intent.getLongExtra("GROUP_ID", -1)
    }
    private val subscriptions = CompositeSubscription()
    private var currentPhotoPath: String? = null
    /**
     * Stays at this default until the profile request succeeds, so a physician list opened before
     * that uses it.
     */
    private var province = "BC"
    private var physician: Physician? = null

    override fun getLayoutRes() = R.layout.activity_patient_label

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent.inject(this)

        enableToolbarBack()
        toolbar?.setNavigationIcon(R.drawable.ic_close)
        retake.setOnClickListener { openCamera() }
        // The province is read at tap time, so it reflects whatever the profile request has set by
        // then.
        addPhysician.setOnClickListener { startActivityForResult(PhysiciansActivity.Factory.getIntent(this, province), REQUEST_PHYSICIAN) }
        skip.setOnClickListener { savePatient() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            requestCode == REQUEST_PICTURE -> {
                when (resultCode) {
                    // A missing extra or null data sets the path to null, so the following
                    // onResume opens the camera again.
                    Activity.RESULT_OK -> currentPhotoPath = data?.getStringExtra("image_file_path")
                    // Cancelling the camera closes this screen with no result set.
                    Activity.RESULT_CANCELED -> finish()
                }
            }
            requestCode == REQUEST_PHYSICIAN && resultCode == Activity.RESULT_OK -> {
                // Only the first returned physician is used, and an empty list neither sets a
                // physician nor saves.
                data?.getParcelableArrayListExtra<Physician>("items")?.firstOrNull()?.let {
                    physician = it
                    savePatient()
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onResume() {
        super.onResume()

        // Without a photo yet, the camera is opened first
        currentPhotoPath?.let {
            // Runs on every resume that has a path, including the return from the physician
            // screen, so each return issues another profile request.
            retrieveProvince()
            val file = File(it)
            if (file.exists()) {
                imageLoader.loadFromFile(labelImage, it)
            } else {
                // A path whose file is gone ends the screen without setting a result.
                messageDisplayer.show(R.string.patient_label_image_error)
                finish()
            }
        } ?: openCamera()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unsubscribes pending requests so their callbacks cannot touch a destroyed activity.
        subscriptions.clear()
    }

    private fun openCamera() {
        startActivityForResult(Intent(this, CameraActivity::class.java), REQUEST_PICTURE)
    }

    private fun retrieveProvince() {
        // On failure the error is only logged, and the province keeps its previous value.
        getProfile.getActive()
                .subscribe({ province = it.province }, { errorHandler.logAndGetUserError(it) })
                .addTo(subscriptions)
    }

    private fun savePatient() {
        // The local copy allows a smart cast, because the property is a mutable var.
        val currentPhotoPath = currentPhotoPath
        if (currentPhotoPath != null) {
            val patient = Patient.buildLabelSnap(currentPhotoPath, province, physician)
            savePatient.save(patient, groupId)
                    .subscribe(
                            { finishWithPatient(it) },
                            {
                                messageDisplayer.show(errorHandler.logAndGetUserError(it))
                                // The activity stays open after a failed upload, so the user can
                                // tap again to retry.
                                analytics.sendActionPerformed("Patient upload Failed", patient.guid)
                            })
                    .addTo(subscriptions)
        }
    }

    private fun finishWithPatient(patient: Patient) {
        val result = Intent()
        // The caller reads the saved patient's id under the "patientId" key.
        result.putExtra("patientId", patient.id)
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    object Factory {
        fun getIntent(context: Context) = Intent(context, PatientLabelActivity::class.java)
        fun getIntent(context: Context, groupId: Long): Intent {
            val intent = getIntent(context)
            intent.putExtra("GROUP_ID", groupId)
            return intent
        }
    }

    companion object {
        const val REQUEST_PICTURE = 1
        private const val REQUEST_PHYSICIAN = 2
    }
}
