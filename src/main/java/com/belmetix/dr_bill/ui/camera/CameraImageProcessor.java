/*
 * Turns raw camera bytes into a smaller, upright, cropped JPEG in app-private storage.
 * processNewImage defers all work until subscription: it writes the bytes to a timestamped file,
 * decodes them, scales the image to at most 1200 pixels wide, rotates it by the file's EXIF
 * orientation, crops it to the band between the two overlay views, and overwrites the same file at
 * JPEG quality 70. The injected Schedulers transformer decides where this runs, and an I/O failure
 * reaches the subscriber as an error.
 */
package com.belmetix.dr_bill.ui.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.view.View;

import androidx.exifinterface.media.ExifInterface;

import com.belmetix.dr_bill.common.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import rx.Observable;
import rx.exceptions.Exceptions;

import timber.log.Timber;

public class CameraImageProcessor {

    /**
     * Upper bound on output width in pixels; narrower images keep their size.
     */
    private static final int MAX_WIDTH = 1200;

    private final Context context;
    private final Schedulers schedulers;

    @Inject
    CameraImageProcessor(Context context, Schedulers schedulers) {
        this.context = context;
        this.schedulers = schedulers;
    }

    Observable<File> processNewImage(byte[] data,
                                     View cameraView,
                                     View overlayTop,
                                     View overlayBottom) {
        // defer postpones every file operation until subscription, and compose(schedulers.apply())
        // then decides which threads run it.
        return Observable.defer(() -> {
            final File pictureFile = getOutputMediaFile();

            try {
                // The raw bytes go to disk first because BitmapFactory and ExifInterface both read
                // from the file path.
                FileOutputStream fops = new FileOutputStream(pictureFile);
                try {
                    fops.write(data);
                } finally {
                    fops.close();
                }
            } catch (FileNotFoundException e) {
                Timber.e(e, "File not found");
                throw Exceptions.propagate(e);
            } catch (IOException e) {
                Timber.e(e, "Error accessing file");
                throw Exceptions.propagate(e);
            }

            Bitmap bitmap = BitmapFactory.decodeFile(pictureFile.getAbsolutePath());
            bitmap = resizeImage(bitmap);
            // Has to run before the file is overwritten below: rotateImage reads EXIF from the raw
            // bytes still on disk, and Bitmap.compress writes no EXIF.
            bitmap = rotateImage(pictureFile, bitmap);
            // Cropping after rotation takes the crop rows from the upright image.
            bitmap = cropImage(bitmap, cameraView, overlayTop, overlayBottom);

            try {
                FileOutputStream fops = new FileOutputStream(pictureFile);

                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // Quality 70 on the 0 to 100 scale; these bytes replace the raw capture in the
                // same file.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 70, stream);
                byte[] byteArray = stream.toByteArray();

                try {
                    fops.write(byteArray);
                } finally {
                    fops.close();
                }
            } catch (IOException ex) {
                throw Exceptions.propagate(ex);
            }

            return Observable.just(pictureFile);
        }).compose(schedulers.apply());
    }

    private Bitmap resizeImage(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        if (width > MAX_WIDTH) {
            // Keeps the aspect ratio with integer division; for example, 4000x3000 becomes 1200 x
            // (3000*1200/4000) = 900.
            int resizeHeight = height * MAX_WIDTH / width;
            return Bitmap.createScaledBitmap(bitmap, MAX_WIDTH, resizeHeight, false);
        } else {
            return bitmap;
        }
    }

    private File getOutputMediaFile() {
        return new File(context.getFilesDir(), getImageFilename());
    }

    /**
     * Has one-second resolution, so two captures in the same second get the same name and the
     * later one overwrites the earlier.
     */
    private String getImageFilename() {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
                .format(new Date());
        return "PATIENT_" + timeStamp + ".jpg";
    }

    private Bitmap rotateImage(File image, Bitmap bitmap) {
        int rotate = getImageRotation(image);

        // An EXIF value of 0 or 180 is handled alike: a bitmap wider than tall is turned 90
        // degrees, anything else is returned unchanged. For example, a 1200x900 bitmap with normal
        // orientation comes out 900x1200.
        if (rotate == 0 || rotate == 180) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            if (width > height) {
                rotate = 90;
            } else {
                return bitmap;
            }
        }

        Matrix matrix = new Matrix();
        matrix.setRotate(rotate);
        return Bitmap.createBitmap(bitmap, 0, 0,
                bitmap.getWidth(), bitmap.getHeight(), matrix, false);
    }

    private int getImageRotation(File image) {
        ExifInterface exif;
        try {
            exif = new ExifInterface(image.getAbsolutePath());
        } catch (IOException e) {
            Timber.e(e, "Error accessing file");
            throw Exceptions.propagate(e);
        }

        // A missing tag defaults to 1 (normal), which maps to 0, as do all values other than the
        // three rotations.
        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90: return 90;
            case ExifInterface.ORIENTATION_ROTATE_180: return 180;
            case ExifInterface.ORIENTATION_ROTATE_270: return 270;
            default: return 0;
        }
    }

    private Rect getCropRect(Bitmap bitmap,
                             View view,
                             View overlayTop,
                             View overlayBottom) {

        int bmpWidth = bitmap.getWidth();
        int cropTop = overlayTop.getBottom();
        int cropBottom = overlayBottom.getTop();

        // Maps view pixels to bitmap pixels by width alone. For example, a 1080-wide view over a
        // 900-wide bitmap gives a ratio of 0.833, so overlay edges at 300 and 1500 become rows 250
        // and 1250.
        double ratio = (double)bmpWidth / (double)view.getWidth();

        int top = (int)Math.round(cropTop * ratio);
        int bottom = (int)Math.round(cropBottom * ratio);
        return new Rect(0, top, bmpWidth, bottom);
    }


    private Bitmap cropImage(Bitmap bitmap, View view, View overlayTop, View overlayBottom) {
        Rect rect = getCropRect(bitmap, view, overlayTop, overlayBottom);
        // createBitmap throws if the band falls outside the bitmap, and inside defer that reaches
        // the subscriber as an error.
        return Bitmap.createBitmap(bitmap, rect.left, rect.top,
                rect.right - rect.left, rect.bottom - rect.top);
    }
}
