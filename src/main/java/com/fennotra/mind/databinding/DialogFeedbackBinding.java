/*
 * Declares the feedback dialog's typed views and the static ways to create it;
 * DialogFeedbackBindingImpl does the actual view lookup. Each overload without a component fills
 * in DataBindingUtil's default component and forwards to a deprecated overload. That overload
 * hands R.layout.dialog_feedback to ViewDataBinding, which builds the matching concrete binding,
 * and the result is cast back to this type. The five fields are final and set once in the
 * constructor.
 */
package com.fennotra.mind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennotra.mind.R;

/**
 * Binding for dialog_feedback: a header, a hint, the text field and two text buttons; no
 * variables and no included layouts.
 */
public abstract class DialogFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etFeedback;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFeedbackHeader;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvSuggestionHint;

  protected DialogFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etFeedback, TextView tvCancel, TextView tvFeedbackHeader, TextView tvSend,
      TextView tvSuggestionHint) {
    // _localFieldCount sizes the parent's tracking of observable fields; the concrete subclass
    // passes 0 because the layout observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.etFeedback = etFeedback;
    this.tvCancel = tvCancel;
    this.tvFeedbackHeader = tvFeedbackHeader;
    this.tvSend = tvSend;
    this.tvSuggestionHint = tvSuggestionHint;
  }

  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it in one step, honouring attachToRoot for the
    // given parent.
    return ViewDataBinding.<DialogFeedbackBinding>inflateInternal(inflater, R.layout.dialog_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This path has no parent and never attaches, so the caller must place getRoot() in a dialog
    // or window itself.
    return ViewDataBinding.<DialogFeedbackBinding>inflateInternal(inflater, R.layout.dialog_feedback, null, false, component);
  }

  @NonNull
  public static DialogFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data binding mapper which concrete class to build for this view; the
    // result is then cast to this abstract type.
    return (DialogFeedbackBinding)bind(component, view, R.layout.dialog_feedback);
  }
}
