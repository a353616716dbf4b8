/*
 * Shows a live camera preview, takes one picture and returns it to the caller as the path of a
 * processed image file. onCreate injects dependencies, wires camera callbacks that enable the
 * capture button only while the camera is open, and asks for the CAMERA permission. The preview
 * starts once the permission is granted and the activity is resumed, which two flags shared with
 * onResume and onPause track. A captured picture goes through CameraImageProcessor under a loading
 * indicator, and the activity finishes with RESULT_OK and the path in EXTRA_IMAGE_FILE_PATH, or
 * with RESULT_CANCELED if processing fails.
 */
package com.belmetix.dr_bill.ui.camera;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.cameraview.CameraView;
import com.belmetix.dr_bill.R;
import com.belmetix.dr_bill.common.errors.ErrorHandler;
import com.belmetix.dr_bill.ui.BaseActivity;
import com.belmetix.dr_bill.ui.common.LoaderManager;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import java.io.File;

import javax.inject.Inject;

import rx.Subscription;

import timber.log.Timber;

public class CameraActivity extends BaseActivity {

    /**
     * Key of the result extra holding the absolute path of the processed JPEG.
     */
    public static final String EXTRA_IMAGE_FILE_PATH = "image_file_path";

    private AlertDialog permissionDialog;
    private Subscription processingSubscription;

    @Inject LoaderManager loaderManager;
    @Inject ErrorHandler errorHandler;
    @Inject CameraImageProcessor cameraImageProcessor;

    /**
     * Together these flags make start() and stop() run once per cycle, whichever of onResume and
     * the permission grant comes last.
     */
    private boolean permissionGranted;
    private boolean cameraStarted;

    @BindView(R.id.camera_view) CameraView cameraView;
    @BindView(R.id.camera_overlay_top) View overlayTop;
    @BindView(R.id.camera_overlay_bottom) View overlayBottom;
    @BindView(R.id.camera_capture) View capture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before anything touches loaderManager, errorHandler or cameraImageProcessor.
        getActivityComponent().inject(this);

        enableToolbarBack();

        cameraView.addCallback(new CameraView.Callback() {

            @Override
            public void onCameraOpened(CameraView cameraView) {
                capture.setEnabled(true);
            }

            @Override
            public void onCameraClosed(CameraView cameraView) {
                capture.setEnabled(false);
            }

            @Override
            public void onPictureTaken(CameraView cameraView, byte[] data) {
                onPhotoTaken(data);
            }
        });

        permissionGranted = false;
        cameraStarted = false;
        requestCameraPermission();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Does nothing until the permission is granted; the grant callback then starts the preview
        // itself.
        startCameraPreview();
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopCameraPreview();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // A rationale dialog still on screen is dismissed so its window does not outlive the
        // activity.
        if (permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
        }

        loaderManager.dismiss();
        // Unsubscribing drops a pending processing result so its callbacks do not dismiss the
        // loader or finish an activity that is already destroyed.
        if (processingSubscription != null) {
            processingSubscription.unsubscribe();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @OnClick(R.id.camera_capture)
    void onCaptureClicked() {
        // Disabled before the shot so repeated taps do not request a second picture; it stays off
        // while the image is processed.
        capture.setEnabled(false);

        try {
            cameraView.takePicture();
        } catch (NullPointerException ex) {
            errorHandler.logInternal(ex);
        }
    }

    private void requestCameraPermission() {
        PermissionListener permissionListener = new PermissionListener() {

            @Override
            public void onPermissionGranted(PermissionGrantedResponse response) {
                permissionGranted = true;
                startCameraPreview();
            }

            @Override
            public void onPermissionDenied(PermissionDeniedResponse response) {
                finish();
            }

            @Override
            public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                // The dialog only resumes the request through the token; Dexter then reports a
                // grant or a denial to the callbacks above.
                permissionDialog = new AlertDialog.Builder(CameraActivity.this)
                        .setTitle(R.string.camera_permission)
                        .setMessage(R.string.camera_permission_explanation)
                        .setNeutralButton(android.R.string.ok, (d, w) -> {
                            token.continuePermissionRequest();
                        }).show();
            }
        };

        Dexter.withActivity(this)
                .withPermission(Manifest.permission.CAMERA)
                .withListener(permissionListener)
                .check();
    }

    private void startCameraPreview() {
        // cameraStarted is set before start(), so a failed start is not retried; the activity
        // finishes instead.
        if (permissionGranted && !cameraStarted) {
            cameraStarted = true;
            try {
                cameraView.start();
            } catch (Exception ex) {
                Timber.e(ex, "Could not start camera");
                finish();
            }
        }
    }

    private void stopCameraPreview() {
        if (permissionGranted && cameraStarted) {
            cameraView.stop();
            cameraStarted = false;
        }
    }

    private void onPhotoTaken(byte[] data) {
        loaderManager.show(R.string.camera_processing_image);

        // Both outcomes dismiss the loader before finishing; the subscription is kept so onDestroy
        // can cancel it.
        processingSubscription = cameraImageProcessor.processNewImage(data, cameraView, overlayTop, overlayBottom)
                .subscribe(file -> {
                    loaderManager.dismiss();
                    finishWithImageFile(file);
                }, e -> {
                    Timber.e(e, "Could not process image");
                    loaderManager.dismiss();
                    finishWithError();
                });
    }

    private void finishWithImageFile(File file) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_IMAGE_FILE_PATH, file.getAbsolutePath());
        setResult(RESULT_OK, intent);
        finish();
    }

    private void finishWithError() {
        setResult(RESULT_CANCELED, new Intent());
        finish();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_camera;
    }
}
