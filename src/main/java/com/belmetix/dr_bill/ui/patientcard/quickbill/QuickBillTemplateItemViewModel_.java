/*
 * Describes one full-width row in an Epoxy list: the model holds a required BillingTemplate and a
 * patient id, builds a QuickBillTemplateItemView in code, and pushes both values into it on bind.
 * Setters call onMutation and return this so calls can be chained, and template also marks a bit
 * that addTo checks before the model is accepted. When a view is rebound over an earlier model of
 * this type, only the changed values are pushed. Optional bound, unbound and visibility listeners
 * are stored here and fired around the library callbacks, and equals and hashCode weigh them only
 * by whether they are present.
 */
package com.belmetix.dr_bill.ui.patientcard.quickbill;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.belmetix.dr_bill.data.models.BillingTemplate;

import java.util.BitSet;

public class QuickBillTemplateItemViewModel_ extends EpoxyModel<QuickBillTemplateItemView>
    implements GeneratedModel<QuickBillTemplateItemView>, QuickBillTemplateItemViewModelBuilder {
  private OnModelBoundListener<QuickBillTemplateItemViewModel_, QuickBillTemplateItemView> onModelBoundListener;

  private OnModelUnboundListener<QuickBillTemplateItemViewModel_, QuickBillTemplateItemView> onModelUnboundListener;

  private OnModelVisibilityStateChangedListener<QuickBillTemplateItemViewModel_, QuickBillTemplateItemView> onModelVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener<QuickBillTemplateItemViewModel_, QuickBillTemplateItemView> onModelVisibilityChangedListener;

  /**
   * Bit 1 records that template was set; addTo reads it to enforce the required attribute, and
   * reset clears it.
   */
  private final BitSet assignedAttributes = new BitSet(2);

  /**
   * Defaults to 0 and is optional, so addTo does not check it.
   */
  private long patientId_Long = 0;

  private BillingTemplate template_BillingTemplate;

  public QuickBillTemplateItemViewModel_() {
    super();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Asks for every span in a grid, so with 3 spans the row takes all 3 and sits alone on its
    // line.
    return totalSpanCount;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Lets the library capture the model's state now, so handlePreBind and handlePostBind can
    // detect changes made after adding.
    addWithDebugValidation(controller);
    // Rejects a model whose template was never given, at the moment it is added to a controller
    // rather than later at bind time.
    if (!assignedAttributes.get(1)) {
      throw new IllegalStateException("A value is required for setTemplate");
    }
  }

  @Override
  public QuickBillTemplateItemView buildView(ViewGroup parent) {
    QuickBillTemplateItemView v = new QuickBillTemplateItemView(parent.getContext());
    // Both sizes wrap the content; margin params are used so margins can be applied to the row.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final QuickBillTemplateItemView object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(QuickBillTemplateItemView object) {
    super.bind(object);
    object.setTemplate(template_BillingTemplate);
    object.setPatientId(patientId_Long);
  }

  @Override
  public void bind(QuickBillTemplateItemView object, EpoxyModel previousModel) {
    // With no earlier model of this type there is nothing to diff against, so every value is
    // pushed.
    if (!(previousModel instanceof QuickBillTemplateItemViewModel_)) {
      bind(object);
      return;
    }
    QuickBillTemplateItemViewModel_ that = (QuickBillTemplateItemViewModel_) previousModel;
    super.bind(object);
    // One side null and the other not counts as a change; when both are null nothing is pushed.
    if ((template_BillingTemplate == null) != (that.template_BillingTemplate == null)) {
      object.setTemplate(template_BillingTemplate);
    } else if (template_BillingTemplate != null && !template_BillingTemplate.equals(that.template_BillingTemplate)) {
      object.setTemplate(template_BillingTemplate);
    }
    // Only a differing id is pushed: rebinding patient 7 over patient 5 calls setPatientId(7),
    // while 5 over 5 leaves the view alone.
    if (patientId_Long != that.patientId_Long) {
      object.setPatientId(patientId_Long);
    }
  }

  @Override
  public void handlePostBind(final QuickBillTemplateItemView object, int position) {
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    // Runs after the listener, so a listener that changes the model during bind is caught here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public QuickBillTemplateItemViewModel_ onBind(
      OnModelBoundListener<QuickBillTemplateItemViewModel_, QuickBillTemplateItemView> listener) {
    // onMutation lets the library reject changes to a model that was already added to a
    // controller; the same call precedes every setter.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(QuickBillTemplateItemView object) {
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public QuickBillTemplateItemViewModel_ onUnbind(
      OnModelUnboundListener<QuickBillTemplateItemViewModel_, QuickBillTemplateItemView> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, QuickBillTemplateItemView object) {
    // The listener hears of the change before the base class handles it.
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public QuickBillTemplateItemViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<QuickBillTemplateItemViewModel_, QuickBillTemplateItemView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, QuickBillTemplateItemView object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public QuickBillTemplateItemViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<QuickBillTemplateItemViewModel_, QuickBillTemplateItemView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public QuickBillTemplateItemViewModel_ patientId(long patientId) {
    onMutation();
    this.patientId_Long = patientId;
    return this;
  }

  public long patientId() {
    return patientId_Long;
  }

  @Override
  public QuickBillTemplateItemViewModel_ template(BillingTemplate template) {
    // Rejects null before touching the bit or field, so a failed call leaves the model unchanged.
    if (template == null) {
      throw new IllegalArgumentException("template cannot be null");
    }
    assignedAttributes.set(1);
    onMutation();
    this.template_BillingTemplate = template;
    return this;
  }

  public BillingTemplate template() {
    return template_BillingTemplate;
  }

  @Override
  public QuickBillTemplateItemViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public QuickBillTemplateItemViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public QuickBillTemplateItemViewModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public QuickBillTemplateItemViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public QuickBillTemplateItemViewModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public QuickBillTemplateItemViewModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public QuickBillTemplateItemViewModel_ layout(int layoutRes) {
    // The view is built in code by buildView, so a layout resource cannot be used and this always
    // throws.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public QuickBillTemplateItemViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public QuickBillTemplateItemViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public QuickBillTemplateItemViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public QuickBillTemplateItemViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public QuickBillTemplateItemViewModel_ reset() {
    // Restores every field to its default, including the required-template bit, so the model must
    // get a template again before addTo.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    assignedAttributes.clear();
    patientId_Long = 0;
    template_BillingTemplate = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof QuickBillTemplateItemViewModel_)) return false;
    if (!super.equals(o)) return false;
    QuickBillTemplateItemViewModel_ that = (QuickBillTemplateItemViewModel_) o;
    // Listeners are compared only by presence, so two models with different listener objects but
    // the same data are equal.
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
      return false;
    }
    if (patientId_Long != that.patientId_Long) {
      return false;
    }
    if (template_BillingTemplate != null ? !template_BillingTemplate.equals(that.template_BillingTemplate) : that.template_BillingTemplate != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, which matches equals looking only at whether it is present.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    // Folds the high 32 bits into the low 32: for id 4294967297 (2^32 + 1) the halves are both 1,
    // so this adds 0.
    result = 31 * result + (int) (patientId_Long ^ (patientId_Long >>> 32));
    result = 31 * result + (template_BillingTemplate != null ? template_BillingTemplate.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "QuickBillTemplateItemViewModel_{"
        + "patientId_Long=" + patientId_Long
        + ", template_BillingTemplate=" + template_BillingTemplate
        + "}"
        + super.toString();
  }
}
