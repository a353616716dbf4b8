// Stand-in for com.google.android.cameraview.CameraView (Google's CameraView sample library, not served by Maven
// Central). The camera is a device: this plain View plays the preview as a dark surface and, on takePicture(), hands
// every registered Callback a real JPEG frame (a solid landscape bitmap in the preview's aspect, as a sensor
// delivers it) so that the caller's crop, resize and save code runs. Only the members the app calls.
package com.google.android.cameraview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class CameraView extends View {

    /** Long side of the frames the stand-in sensor delivers. */
    private static final int FRAME_LONG_SIDE = 1920;
    private static final int JPEG_QUALITY = 90;
    private static final int PREVIEW_COLOR = Color.rgb(40, 40, 40);
    private static final int FRAME_COLOR = Color.rgb(200, 200, 200);

    private final List<Callback> callbacks = new ArrayList<>();
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private boolean opened;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(PREVIEW_COLOR);
    }

    public void addCallback(Callback callback) {
        callbacks.add(callback);
    }

    /** Opens the camera; the callbacks hear of it on the main thread, as from a device. */
    public void start() {
        if (opened) {
            return;
        }
        opened = true;
        mainThread.post(() -> {
            if (opened) {
                for (Callback callback : new ArrayList<>(callbacks)) {
                    callback.onCameraOpened(this);
                }
            }
        });
    }

    public void stop() {
        if (!opened) {
            return;
        }
        opened = false;
        for (Callback callback : new ArrayList<>(callbacks)) {
            callback.onCameraClosed(this);
        }
    }

    public boolean isCameraOpened() {
        return opened;
    }

    /** Captures one frame while the camera is open and delivers it as JPEG bytes. */
    public void takePicture() {
        if (!opened) {
            return;
        }
        final byte[] jpeg = captureFrame();
        mainThread.post(() -> {
            for (Callback callback : new ArrayList<>(callbacks)) {
                callback.onPictureTaken(this, jpeg);
            }
        });
    }

    private byte[] captureFrame() {
        // A sensor frame is landscape; its aspect follows the preview (4:3 before the view is laid out).
        int shortSide = FRAME_LONG_SIDE * 3 / 4;
        int width = getWidth();
        int height = getHeight();
        if (width > 0 && height > 0) {
            shortSide = Math.max(1, FRAME_LONG_SIDE * Math.min(width, height) / Math.max(width, height));
        }
        Bitmap frame = Bitmap.createBitmap(FRAME_LONG_SIDE, shortSide, Bitmap.Config.ARGB_8888);
        frame.eraseColor(FRAME_COLOR);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        frame.recycle();
        return out.toByteArray();
    }

    public abstract static class Callback {
        public void onCameraOpened(CameraView cameraView) {
        }

        public void onCameraClosed(CameraView cameraView) {
        }

        public void onPictureTaken(CameraView cameraView, byte[] data) {
        }
    }
}
