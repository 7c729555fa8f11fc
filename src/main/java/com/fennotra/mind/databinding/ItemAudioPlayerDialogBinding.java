/*
 * Declares the data-binding holder for the item_audio_player_dialog layout: nine final, typed view
 * fields, set once through the constructor, plus static factories that delegate to the data
 * binding library. Every inflate overload ends in ViewDataBinding.inflateInternal, and every bind
 * overload ends in ViewDataBinding.bind, both keyed by the same layout id. Because this class is
 * abstract, they return an instance of a concrete subclass. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent().
 */
package com.fennotra.mind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennotra.mind.R;

public abstract class ItemAudioPlayerDialogBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout audioPlayer;

  @NonNull
  public final SeekBar audioSeekbar;

  @NonNull
  public final TextView ivClose;

  @NonNull
  public final ImageView ivPlayPause;

  @NonNull
  public final ProgressBar progressBuffering;

  @NonNull
  public final TextView tvAudioDuration;

  @NonNull
  public final TextView tvAudioTime;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track. The component and
   * root go to the superclass before the view fields are stored.
   */
  protected ItemAudioPlayerDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout audioPlayer, SeekBar audioSeekbar, TextView ivClose, ImageView ivPlayPause,
      ProgressBar progressBuffering, TextView tvAudioDuration, TextView tvAudioTime, TextView tvTime,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioPlayer = audioPlayer;
    this.audioSeekbar = audioSeekbar;
    this.ivClose = ivClose;
    this.ivPlayPause = ivPlayPause;
    this.progressBuffering = progressBuffering;
    this.tvAudioDuration = tvAudioDuration;
    this.tvAudioTime = tvAudioTime;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemAudioPlayerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAudioPlayerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Hands the parent and attachToRoot straight to the library, which inflates the layout and
    // attaches it when asked. component may be null.
    return ViewDataBinding.<ItemAudioPlayerDialogBinding>inflateInternal(inflater, R.layout.item_audio_player_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAudioPlayerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAudioPlayerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the root gets no parent-derived layout params.
    return ViewDataBinding.<ItemAudioPlayerDialogBinding>inflateInternal(inflater, R.layout.item_audio_player_dialog, null, false, component);
  }

  public static ItemAudioPlayerDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAudioPlayerDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the holder by layout id and returns the base type, hence the
    // cast to this class.
    return (ItemAudioPlayerDialogBinding)bind(component, view, R.layout.item_audio_player_dialog);
  }
}
