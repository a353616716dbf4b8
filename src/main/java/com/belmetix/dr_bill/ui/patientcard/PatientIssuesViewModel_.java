/*
 * Describes one full-width PatientIssuesView row for an Epoxy list. Callers chain setters for the
 * issue list and the resolve and dismiss click handlers, then add the model to an EpoxyController.
 * Epoxy later builds the view in code and pushes the stored values into it on bind. Every setter
 * calls onMutation, and handlePreBind and handlePostBind use that to detect state changed after
 * adding or during binding. equals and hashCode let the controller diff models: the list is
 * compared by value, and listeners only by whether they are set.
 */
package com.belmetix.dr_bill.ui.patientcard;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.belmetix.dr_bill.data.models.PatientIssue;

import java.util.BitSet;
import java.util.List;

public class PatientIssuesViewModel_ extends EpoxyModel<PatientIssuesView> implements GeneratedModel<PatientIssuesView>, PatientIssuesViewModelBuilder {
  private OnModelBoundListener<PatientIssuesViewModel_, PatientIssuesView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<PatientIssuesViewModel_, PatientIssuesView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<PatientIssuesViewModel_, PatientIssuesView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<PatientIssuesViewModel_, PatientIssuesView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Tracks which required attributes have been set. Bit 0 is set by issues(List) and checked in
   * addTo, and reset clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);
  private List<PatientIssue> issues_List;
  private View.OnClickListener resolveClickListener_OnClickListener;
  private View.OnClickListener dismissClickListener_OnClickListener;

  public PatientIssuesViewModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The issue list is mandatory, so adding a model without calling issues first ends in
    // IllegalStateException.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setIssues");
    }
  }

  @Override
  public PatientIssuesView buildView(ViewGroup parent) {
    // The view is built in code rather than inflated from a layout. It fills the parent's width
    // and wraps its height, and MarginLayoutParams leaves room for margins.
    PatientIssuesView v = new PatientIssuesView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, PatientIssuesView object, int position) {
    // Runs before bind and throws if the model's state changed after it was added to the
    // controller, which means a setter was called after adding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(PatientIssuesView object) {
    super.bind(object);
    // Every attribute is applied, including null listeners, so a recycled view never keeps a
    // handler from the model it showed before.
    object.setResolveClickListener(resolveClickListener_OnClickListener);
    object.setDismissClickListener(dismissClickListener_OnClickListener);
    object.setIssues(issues_List);
  }

  /**
   * Partial rebind used when the view already shows a previous model: only values that differ are
   * pushed. If the previous model is of another class, it falls back to the full bind.
   */
  @Override
  public void bind(PatientIssuesView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof PatientIssuesViewModel_)) {
      bind(object);
      return;
    }
    PatientIssuesViewModel_ that = (PatientIssuesViewModel_) previousModel;
    super.bind(object);
    // A listener counts as changed only when one side is null and the other is not, the same rule
    // equals uses. Swapping one non-null listener for another does not call the setter here.
    if ((resolveClickListener_OnClickListener == null) != (that.resolveClickListener_OnClickListener == null)) {
      object.setResolveClickListener(resolveClickListener_OnClickListener);
    }
    if ((dismissClickListener_OnClickListener == null) != (that.dismissClickListener_OnClickListener == null)) {
      object.setDismissClickListener(dismissClickListener_OnClickListener);
    }
    // The list is compared with equals, so a new list holding equal items skips setIssues.
    if (issues_List != null ? !issues_List.equals(that.issues_List) : that.issues_List != null) {
      object.setIssues(issues_List);
    }
  }

  @Override
  public void handlePostBind(PatientIssuesView object, int position) {
    // The bound callback gets the adapter position. The state check after it catches setters
    // called from bind code or from this callback.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public PatientIssuesViewModel_ onBind(
      OnModelBoundListener<PatientIssuesViewModel_, PatientIssuesView> listener) {
    // onMutation runs before the assignment, so a change made after adding is detected by the pre-
    // and post-bind checks.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(PatientIssuesView object) {
    super.unbind(object);
    // After the unbound callback, both click handlers are cleared from the view so it holds no
    // handler from this model. The issue list stays on the view.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setResolveClickListener(null);
    object.setDismissClickListener(null);
  }

  @Override
  public PatientIssuesViewModel_ onUnbind(
      OnModelUnboundListener<PatientIssuesViewModel_, PatientIssuesView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, PatientIssuesView view) {
    // The model's own callback runs before the base class handles the new visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public PatientIssuesViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PatientIssuesViewModel_, PatientIssuesView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, PatientIssuesView view) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public PatientIssuesViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<PatientIssuesViewModel_, PatientIssuesView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public PatientIssuesViewModel_ issues(List<PatientIssue> issues) {
    // Null is rejected with IllegalArgumentException. The list is stored by reference, and bit 0
    // is marked so addTo accepts the model.
    if (issues == null) {
      throw new IllegalArgumentException("issues cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.issues_List = issues;
    return this;
  }

  public List<PatientIssue> issues() {
    return issues_List;
  }

  @Override
  public PatientIssuesViewModel_ resolveClickListener(
      OnModelClickListener<PatientIssuesViewModel_, PatientIssuesView> resolveClickListener) {
    // A model-aware listener is wrapped in WrappedEpoxyModelClickListener so it can be stored as a
    // plain View.OnClickListener. Passing null clears the handler.
    onMutation();
    if (resolveClickListener == null) {
      this.resolveClickListener_OnClickListener = null;
    } else {
      this.resolveClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(resolveClickListener);
    }
    return this;
  }

  @Override
  public PatientIssuesViewModel_ resolveClickListener(View.OnClickListener resolveClickListener) {
    onMutation();
    // Stores the plain listener as given, replacing any wrapped listener set through the other
    // overload.
    this.resolveClickListener_OnClickListener = resolveClickListener;
    return this;
  }

  public View.OnClickListener resolveClickListener() {
    return resolveClickListener_OnClickListener;
  }

  @Override
  public PatientIssuesViewModel_ dismissClickListener(
      OnModelClickListener<PatientIssuesViewModel_, PatientIssuesView> dismissClickListener) {
    // Same as the resolve overload: a non-null listener is wrapped, and null clears the dismiss
    // handler.
    onMutation();
    if (dismissClickListener == null) {
      this.dismissClickListener_OnClickListener = null;
    } else {
      this.dismissClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(dismissClickListener);
    }
    return this;
  }

  @Override
  public PatientIssuesViewModel_ dismissClickListener(View.OnClickListener dismissClickListener) {
    onMutation();
    this.dismissClickListener_OnClickListener = dismissClickListener;
    return this;
  }

  public View.OnClickListener dismissClickListener() {
    return dismissClickListener_OnClickListener;
  }

  @Override
  public PatientIssuesViewModel_ id(long id) {
    // The id overloads only narrow the return type for chaining, while the base class keeps the id
    // itself.
    super.id(id);
    return this;
  }

  @Override
  public PatientIssuesViewModel_ id(Number... arg0) {
    super.id(arg0);
    return this;
  }

  @Override
  public PatientIssuesViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PatientIssuesViewModel_ id(CharSequence arg0) {
    super.id(arg0);
    return this;
  }

  @Override
  public PatientIssuesViewModel_ id(CharSequence arg0, CharSequence... arg1) {
    super.id(arg0, arg1);
    return this;
  }

  @Override
  public PatientIssuesViewModel_ id(CharSequence arg0, long id) {
    super.id(arg0, id);
    return this;
  }

  @Override
  public PatientIssuesViewModel_ layout(int arg0) {
    // Only a view built in code is supported, so a layout resource is refused.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public PatientIssuesViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback arg0) {
    super.spanSizeOverride(arg0);
    return this;
  }

  @Override
  public PatientIssuesViewModel_ show() {
    // show and hide delegate to the base class and return this model for chaining.
    super.show();
    return this;
  }

  @Override
  public PatientIssuesViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public PatientIssuesViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public PatientIssuesViewModel_ reset() {
    // Returns every field, including the required-attribute bits, to its unset state before the
    // base reset. Afterwards issues must be set again before the model can be added.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    issues_List = null;
    resolveClickListener_OnClickListener = null;
    dismissClickListener_OnClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always returns the full span count, so in a grid this row spans every column.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    // The base class compares its own state first. The four callbacks and two click listeners then
    // count only by whether they are set, and the issue list by value.
    if (o == this) return true;
    if (!(o instanceof PatientIssuesViewModel_)) return false;
    if (!super.equals(o)) return false;
    PatientIssuesViewModel_ that = (PatientIssuesViewModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (issues_List != null ? !issues_List.equals(that.issues_List) : that.issues_List != null) {
      return false;
    }
    if ((resolveClickListener_OnClickListener == null) != (that.resolveClickListener_OnClickListener == null)) {
      return false;
    }
    if ((dismissClickListener_OnClickListener == null) != (that.dismissClickListener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals, so each listener adds 1 or 0 instead of its own hash. Example: if X is the
    // result after the list step and only the resolve listener is set, the last two steps give
    // 31*(31*X+1), which is 961X+31.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (issues_List != null ? issues_List.hashCode() : 0);
    result = 31 * result + (resolveClickListener_OnClickListener != null ? 1 : 0);
    result = 31 * result + (dismissClickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners print through their own toString, and the base class's text follows the closing
    // brace.
    return "PatientIssuesViewModel_{"
        + "issues_List=" + issues_List
        + ", resolveClickListener_OnClickListener=" + resolveClickListener_OnClickListener
        + ", dismissClickListener_OnClickListener=" + dismissClickListener_OnClickListener
        + "}" + super.toString();
  }
}
