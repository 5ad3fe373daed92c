/*
 * Binds the audio player screen so the caller can drive its cover, names, progress bar, times and
 * control buttons through fields rather than lookups. inflate builds activity_new_audio_play and
 * passes the root to bind, which finds every view by id, casts it to its widget type and hands
 * them in one fixed order to the constructor. The title bar is not a single view but a nested
 * binding: bind passes the view found under play_title_bar to LayoutAudioPlayTitleBarBinding.bind.
 * The root must be a LinearLayout.
 */
package io.legado.app.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import io.legado.app.R;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The audio player: title bar, cover, names, progress with times, play controls and the speed, timer and collect row.
 */
public final class ActivityNewAudioPlayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested binding, not a View; the title bar's own views are reached through it.
   */
  @NonNull
  public final LayoutAudioPlayTitleBarBinding playTitleBar;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvResName;

  @NonNull
  public final TextView tvChapterName;

  @NonNull
  public final TextView tvProgressTouch;

  @NonNull
  public final TextView tvTotalTouch;

  /**
   * The seek bar for playback position, kept beside the start and end time texts.
   */
  @NonNull
  public final SeekBar playerProgress;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final ImageView ivChapter;

  /**
   * The frame is kept as a field apart from its icon ivRetreat, so each can be reached on its own;
   * the same holds for forwardContainer.
   */
  @NonNull
  public final FrameLayout retreatContainer;

  @NonNull
  public final ImageView ivRetreat;

  @NonNull
  public final ImageView ivPre;

  @NonNull
  public final ImageView ivPlay;

  /**
   * Kept apart from ivPlay, so the two image views can be handled on their own.
   */
  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final FrameLayout forwardContainer;

  @NonNull
  public final ImageView ivSpeed;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final ImageView ivClock;

  @NonNull
  public final TextView tvClock;

  @NonNull
  public final ImageView ivCollect;

  /**
   * Public and only stores references. The argument order in bind must match this list exactly:
   * long runs of parameters share the ImageView or TextView type, so a swap would compile and
   * silently wire the wrong view.
   */
  public ActivityNewAudioPlayBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutAudioPlayTitleBarBinding playTitleBar,
      @NonNull ImageView ivCover,
      @NonNull TextView tvResName,
      @NonNull TextView tvChapterName,
      @NonNull TextView tvProgressTouch,
      @NonNull TextView tvTotalTouch,
      @NonNull SeekBar playerProgress,
      @NonNull TextView tvStartTime,
      @NonNull TextView tvEndTime,
      @NonNull ImageView ivChapter,
      @NonNull FrameLayout retreatContainer,
      @NonNull ImageView ivRetreat,
      @NonNull ImageView ivPre,
      @NonNull ImageView ivPlay,
      @NonNull ImageView ivLoading,
      @NonNull ImageView ivNext,
      @NonNull FrameLayout forwardContainer,
      @NonNull ImageView ivSpeed,
      @NonNull TextView tvSpeed,
      @NonNull ImageView ivClock,
      @NonNull TextView tvClock,
      @NonNull ImageView ivCollect) {
    this.rootView = rootView;
    this.playTitleBar = playTitleBar;
    this.ivCover = ivCover;
    this.tvResName = tvResName;
    this.tvChapterName = tvChapterName;
    this.tvProgressTouch = tvProgressTouch;
    this.tvTotalTouch = tvTotalTouch;
    this.playerProgress = playerProgress;
    this.tvStartTime = tvStartTime;
    this.tvEndTime = tvEndTime;
    this.ivChapter = ivChapter;
    this.retreatContainer = retreatContainer;
    this.ivRetreat = ivRetreat;
    this.ivPre = ivPre;
    this.ivPlay = ivPlay;
    this.ivLoading = ivLoading;
    this.ivNext = ivNext;
    this.forwardContainer = forwardContainer;
    this.ivSpeed = ivSpeed;
    this.tvSpeed = tvSpeed;
    this.ivClock = ivClock;
    this.tvClock = tvClock;
    this.ivCollect = ivCollect;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewAudioPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewAudioPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if any, only shapes layout params; the view is added below just when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_new_audio_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on a root inflated elsewhere. Each lookup searches under rootView by id and is cast at
   * once, so a layout that gives one of these ids to another widget type fails here with
   * ClassCastException. The title bar view is bound through its own binding class before the
   * player's binding is built.
   */
  @NonNull
  public static ActivityNewAudioPlayBinding bind(@NonNull View rootView) {
    return new ActivityNewAudioPlayBinding((LinearLayout) rootView, LayoutAudioPlayTitleBarBinding.bind(rootView.findViewById(R.id.play_title_bar)), (ImageView) rootView.findViewById(R.id.iv_cover), (TextView) rootView.findViewById(R.id.tv_res_name), (TextView) rootView.findViewById(R.id.tv_chapter_name), (TextView) rootView.findViewById(R.id.tv_progress_touch), (TextView) rootView.findViewById(R.id.tv_total_touch), (SeekBar) rootView.findViewById(R.id.player_progress), (TextView) rootView.findViewById(R.id.tv_start_time), (TextView) rootView.findViewById(R.id.tv_end_time), (ImageView) rootView.findViewById(R.id.iv_chapter), (FrameLayout) rootView.findViewById(R.id.retreat_container), (ImageView) rootView.findViewById(R.id.iv_retreat), (ImageView) rootView.findViewById(R.id.iv_pre), (ImageView) rootView.findViewById(R.id.iv_play), (ImageView) rootView.findViewById(R.id.iv_loading), (ImageView) rootView.findViewById(R.id.iv_next), (FrameLayout) rootView.findViewById(R.id.forward_container), (ImageView) rootView.findViewById(R.id.iv_speed), (TextView) rootView.findViewById(R.id.tv_speed), (ImageView) rootView.findViewById(R.id.iv_clock), (TextView) rootView.findViewById(R.id.tv_clock), (ImageView) rootView.findViewById(R.id.iv_collect));
  }
}
