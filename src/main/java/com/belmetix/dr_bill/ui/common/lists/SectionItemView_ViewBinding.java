/*
 * Looks up the section name TextView from the source view and reads the primary color, storing
 * both on a SectionItemView. Unbind clears the name view and can run only once.
 */
package com.belmetix.dr_bill.ui.common.lists;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmetix.dr_bill.R;

public final class SectionItemView_ViewBinding implements Unbinder {
  private SectionItemView target;

  public SectionItemView_ViewBinding(SectionItemView target) {
    // The target view is also used as its own source for the lookup.
    this(target, target);
  }

  public SectionItemView_ViewBinding(SectionItemView target, View source) {
    this.target = target;

    // Throws if the source view has no R.id.sectionName.
    target.name = Utils.findRequiredViewAsType(source, R.id.sectionName, "field 'name'", TextView.class);

    Context context = source.getContext();
    // The color is read once at binding, using the source view's context.
    target.primaryColor = ContextCompat.getColor(context, R.color.primary);
  }

  @Override
  public void unbind() {
    SectionItemView target = this.target;
    // A second unbind throws, because the target reference was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
  }
}
