/*
 * Looks up the camera activity's views by id, stores them in its fields and sends clicks on the
 * capture button to onCaptureClicked; unbind undoes all of this. The one-argument constructor
 * searches the activity window's decor view.
 */
package com.belmetix.dr_bill.ui.camera;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.cameraview.CameraView;
import com.belmetix.dr_bill.R;

public class CameraActivity_ViewBinding implements Unbinder {
  private CameraActivity target;

  /**
   * Holds the capture view so that unbind can still remove its click listener after the activity's
   * field has been cleared.
   */
  private View view2131296415;

  public CameraActivity_ViewBinding(CameraActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CameraActivity_ViewBinding(final CameraActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at once if the id is missing, and its message names the field.
    target.cameraView = Utils.findRequiredViewAsType(source, R.id.camera_view, "field 'cameraView'", CameraView.class);
    target.overlayTop = Utils.findRequiredView(source, R.id.camera_overlay_top, "field 'overlayTop'");
    target.overlayBottom = Utils.findRequiredView(source, R.id.camera_overlay_bottom, "field 'overlayBottom'");
    view = Utils.findRequiredView(source, R.id.camera_capture, "field 'capture' and method 'onCaptureClicked'");
    target.capture = view;
    view2131296415 = view;
    // A debouncing listener drops a click that comes right after another, which limits double
    // captures.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCaptureClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CameraActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cameraView = null;
    target.overlayTop = null;
    target.overlayBottom = null;
    target.capture = null;

    view2131296415.setOnClickListener(null);
    view2131296415 = null;
  }
}
