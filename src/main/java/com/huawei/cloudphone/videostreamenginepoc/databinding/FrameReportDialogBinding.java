/*
 * Wraps the frame_report_dialog layout in an object whose 57 public final fields point at named
 * descendant views under a ConstraintLayout root. These include 24 numbered buttons in eight
 * groups, eight TableRows, guidelines, a barrier and many TextViews. Control runs from inflate to
 * bind to the private constructor: inflate builds the tree and optionally attaches it, bind
 * resolves every id in a fixed order, and the constructor only stores the results. A binding
 * therefore exists only when every view was found, and all the views it holds live inside the tree
 * returned by getRoot.
 */
package com.huawei.cloudphone.videostreamenginepoc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.huawei.cloudphone.videostreamenginepoc.R;

public final class FrameReportDialogBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot. Its covariant return
   * type lets callers use it as a ConstraintLayout without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView averageFrameRate;

  /**
   * The Barrier and the Guideline fields below are ConstraintLayout helpers, but they are still
   * Views with ids. bind requires and resolves them exactly like any widget, so removing one from
   * the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageButton closeDialog;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView frameRateLessThanRequest;

  @NonNull
  public final Guideline guideline18;

  @NonNull
  public final Guideline guideline19;

  @NonNull
  public final Guideline guideline9;

  /**
   * Typed as LinearLayoutCompat, so whatever view carries the id include must be of that class.
   * Otherwise the assignment in bind fails with a ClassCastException rather than the missing-view
   * exception.
   */
  @NonNull
  public final LinearLayoutCompat include;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llPercentageColumn;

  @NonNull
  public final TextView minFrameRate;

  /**
   * First of 24 buttons named numaN plus a suffix, three for each index N from 0 to 7. bind fills
   * them from ids spelled numaN_averageFps, numaN_min_frame and numaN_percent, so the field names
   * and id names differ in case style.
   */
  @NonNull
  public final Button numa0AverageFps;

  @NonNull
  public final Button numa0MinFrame;

  @NonNull
  public final Button numa0Percent;

  @NonNull
  public final Button numa1AverageFps;

  @NonNull
  public final Button numa1MinFrame;

  @NonNull
  public final Button numa1Percent;

  @NonNull
  public final Button numa2AverageFps;

  @NonNull
  public final Button numa2MinFrame;

  @NonNull
  public final Button numa2Percent;

  @NonNull
  public final Button numa3AverageFps;

  @NonNull
  public final Button numa3MinFrame;

  @NonNull
  public final Button numa3Percent;

  @NonNull
  public final Button numa4AverageFps;

  @NonNull
  public final Button numa4MinFrame;

  @NonNull
  public final Button numa4Percent;

  @NonNull
  public final Button numa5AverageFps;

  @NonNull
  public final Button numa5MinFrame;

  @NonNull
  public final Button numa5Percent;

  @NonNull
  public final Button numa6AverageFps;

  @NonNull
  public final Button numa6MinFrame;

  @NonNull
  public final Button numa6Percent;

  @NonNull
  public final Button numa7AverageFps;

  @NonNull
  public final Button numa7MinFrame;

  @NonNull
  public final Button numa7Percent;

  @NonNull
  public final TextView portNumber;

  /**
   * row0 to row7 are bound from ids row_0 to row_7. The field drops the underscore, so searching
   * the layout needs the snake_case form.
   */
  @NonNull
  public final TableRow row0;

  @NonNull
  public final TableRow row1;

  @NonNull
  public final TableRow row2;

  @NonNull
  public final TableRow row3;

  @NonNull
  public final TableRow row4;

  @NonNull
  public final TableRow row5;

  @NonNull
  public final TableRow row6;

  @NonNull
  public final TableRow row7;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView stopTime;

  @NonNull
  public final Button tabFpsParameter;

  @NonNull
  public final TextView testTime;

  @NonNull
  public final TextView textView10;

  /**
   * The tv-prefixed TextViews pair with unprefixed ones such as averageFrameRate, and each is a
   * separate view with its own id. For example, tv_average_frame_rate and average_frame_rate are
   * different ids, so both views must exist in the layout.
   */
  @NonNull
  public final TextView tvAverageFrameRate;

  @NonNull
  public final TextView tvMinFrameRate;

  @NonNull
  public final TextView tvPercentageParameter;

  @NonNull
  public final TextView tvPortNumber;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStopTime;

  @NonNull
  public final TextView tvTestTime;

  /**
   * Private, so every instance comes through bind, which has already checked all 57 child
   * arguments for null. The constructor itself stores the 58 references without any checks.
   */
  private FrameReportDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView averageFrameRate, @NonNull Barrier barrier,
      @NonNull ImageButton closeDialog, @NonNull ConstraintLayout constraintLayout,
      @NonNull TextView frameRateLessThanRequest, @NonNull Guideline guideline18,
      @NonNull Guideline guideline19, @NonNull Guideline guideline9,
      @NonNull LinearLayoutCompat include, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout llPercentageColumn, @NonNull TextView minFrameRate,
      @NonNull Button numa0AverageFps, @NonNull Button numa0MinFrame, @NonNull Button numa0Percent,
      @NonNull Button numa1AverageFps, @NonNull Button numa1MinFrame, @NonNull Button numa1Percent,
      @NonNull Button numa2AverageFps, @NonNull Button numa2MinFrame, @NonNull Button numa2Percent,
      @NonNull Button numa3AverageFps, @NonNull Button numa3MinFrame, @NonNull Button numa3Percent,
      @NonNull Button numa4AverageFps, @NonNull Button numa4MinFrame, @NonNull Button numa4Percent,
      @NonNull Button numa5AverageFps, @NonNull Button numa5MinFrame, @NonNull Button numa5Percent,
      @NonNull Button numa6AverageFps, @NonNull Button numa6MinFrame, @NonNull Button numa6Percent,
      @NonNull Button numa7AverageFps, @NonNull Button numa7MinFrame, @NonNull Button numa7Percent,
      @NonNull TextView portNumber, @NonNull TableRow row0, @NonNull TableRow row1,
      @NonNull TableRow row2, @NonNull TableRow row3, @NonNull TableRow row4,
      @NonNull TableRow row5, @NonNull TableRow row6, @NonNull TableRow row7,
      @NonNull TextView startTime, @NonNull TextView stopTime, @NonNull Button tabFpsParameter,
      @NonNull TextView testTime, @NonNull TextView textView10,
      @NonNull TextView tvAverageFrameRate, @NonNull TextView tvMinFrameRate,
      @NonNull TextView tvPercentageParameter, @NonNull TextView tvPortNumber,
      @NonNull TextView tvStartTime, @NonNull TextView tvStopTime, @NonNull TextView tvTestTime) {
    this.rootView = rootView;
    this.averageFrameRate = averageFrameRate;
    this.barrier = barrier;
    this.closeDialog = closeDialog;
    this.constraintLayout = constraintLayout;
    this.frameRateLessThanRequest = frameRateLessThanRequest;
    this.guideline18 = guideline18;
    this.guideline19 = guideline19;
    this.guideline9 = guideline9;
    this.include = include;
    this.linearLayout = linearLayout;
    this.llPercentageColumn = llPercentageColumn;
    this.minFrameRate = minFrameRate;
    this.numa0AverageFps = numa0AverageFps;
    this.numa0MinFrame = numa0MinFrame;
    this.numa0Percent = numa0Percent;
    this.numa1AverageFps = numa1AverageFps;
    this.numa1MinFrame = numa1MinFrame;
    this.numa1Percent = numa1Percent;
    this.numa2AverageFps = numa2AverageFps;
    this.numa2MinFrame = numa2MinFrame;
    this.numa2Percent = numa2Percent;
    this.numa3AverageFps = numa3AverageFps;
    this.numa3MinFrame = numa3MinFrame;
    this.numa3Percent = numa3Percent;
    this.numa4AverageFps = numa4AverageFps;
    this.numa4MinFrame = numa4MinFrame;
    this.numa4Percent = numa4Percent;
    this.numa5AverageFps = numa5AverageFps;
    this.numa5MinFrame = numa5MinFrame;
    this.numa5Percent = numa5Percent;
    this.numa6AverageFps = numa6AverageFps;
    this.numa6MinFrame = numa6MinFrame;
    this.numa6Percent = numa6Percent;
    this.numa7AverageFps = numa7AverageFps;
    this.numa7MinFrame = numa7MinFrame;
    this.numa7Percent = numa7Percent;
    this.portNumber = portNumber;
    this.row0 = row0;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.row4 = row4;
    this.row5 = row5;
    this.row6 = row6;
    this.row7 = row7;
    this.startTime = startTime;
    this.stopTime = stopTime;
    this.tabFpsParameter = tabFpsParameter;
    this.testTime = testTime;
    this.textView10 = textView10;
    this.tvAverageFrameRate = tvAverageFrameRate;
    this.tvMinFrameRate = tvMinFrameRate;
    this.tvPercentageParameter = tvPercentageParameter;
    this.tvPortNumber = tvPortNumber;
    this.tvStartTime = tvStartTime;
    this.tvStopTime = tvStopTime;
    this.tvTestTime = tvTestTime;
  }

  /**
   * Returns the root that was passed to bind. Every public field is a descendant of it, so adding
   * or removing this root moves all bound views with it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach. The root therefore gets no parent-derived layout params,
   * and the caller must add getRoot to a container itself.
   */
  @NonNull
  public static FrameReportDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameReportDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the
    // parent's type while leaving attaching to the next step. The layout's root must be a
    // ConstraintLayout for the cast in bind to succeed.
    View root = inflater.inflate(R.layout.frame_report_dialog, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly. The
    // view is attached before bind runs, so a failed bind still leaves the root inside the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also wrap a tree inflated elsewhere, provided it is a ConstraintLayout whose descendants
   * carry all 57 ids. ViewBindings.findChildViewById searches the root's children and their
   * subtrees, not the root itself.
   */
  @NonNull
  public static FrameReportDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    // id is reassigned before each lookup so that after a break it still holds the id that failed.
    // For example, if close_dialog is absent, id equals R.id.close_dialog when control leaves the
    // block, and the exception names that entry.
    missingId: {
      // Lookups run in field declaration order, so only the first absent view in this sequence is
      // reported even when several are missing. Later ids are never searched after a failure.
      id = R.id.average_frame_rate;
      TextView averageFrameRate = ViewBindings.findChildViewById(rootView, id);
      if (averageFrameRate == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.close_dialog;
      ImageButton closeDialog = ViewBindings.findChildViewById(rootView, id);
      if (closeDialog == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.frame_rate_less_than_request;
      TextView frameRateLessThanRequest = ViewBindings.findChildViewById(rootView, id);
      if (frameRateLessThanRequest == null) {
        break missingId;
      }

      id = R.id.guideline18;
      Guideline guideline18 = ViewBindings.findChildViewById(rootView, id);
      if (guideline18 == null) {
        break missingId;
      }

      id = R.id.guideline19;
      Guideline guideline19 = ViewBindings.findChildViewById(rootView, id);
      if (guideline19 == null) {
        break missingId;
      }

      id = R.id.guideline9;
      Guideline guideline9 = ViewBindings.findChildViewById(rootView, id);
      if (guideline9 == null) {
        break missingId;
      }

      id = R.id.include;
      LinearLayoutCompat include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.ll_percentage_column;
      LinearLayout llPercentageColumn = ViewBindings.findChildViewById(rootView, id);
      if (llPercentageColumn == null) {
        break missingId;
      }

      id = R.id.min_frame_rate;
      TextView minFrameRate = ViewBindings.findChildViewById(rootView, id);
      if (minFrameRate == null) {
        break missingId;
      }

      // The 24 numbered buttons are resolved index by index, three per index, each with its own
      // null check. A gap at any index, such as a missing numa3_percent, stops the whole bind and
      // no binding is returned.
      id = R.id.numa0_averageFps;
      Button numa0AverageFps = ViewBindings.findChildViewById(rootView, id);
      if (numa0AverageFps == null) {
        break missingId;
      }

      id = R.id.numa0_min_frame;
      Button numa0MinFrame = ViewBindings.findChildViewById(rootView, id);
      if (numa0MinFrame == null) {
        break missingId;
      }

      id = R.id.numa0_percent;
      Button numa0Percent = ViewBindings.findChildViewById(rootView, id);
      if (numa0Percent == null) {
        break missingId;
      }

      id = R.id.numa1_averageFps;
      Button numa1AverageFps = ViewBindings.findChildViewById(rootView, id);
      if (numa1AverageFps == null) {
        break missingId;
      }

      id = R.id.numa1_min_frame;
      Button numa1MinFrame = ViewBindings.findChildViewById(rootView, id);
      if (numa1MinFrame == null) {
        break missingId;
      }

      id = R.id.numa1_percent;
      Button numa1Percent = ViewBindings.findChildViewById(rootView, id);
      if (numa1Percent == null) {
        break missingId;
      }

      id = R.id.numa2_averageFps;
      Button numa2AverageFps = ViewBindings.findChildViewById(rootView, id);
      if (numa2AverageFps == null) {
        break missingId;
      }

      id = R.id.numa2_min_frame;
      Button numa2MinFrame = ViewBindings.findChildViewById(rootView, id);
      if (numa2MinFrame == null) {
        break missingId;
      }

      id = R.id.numa2_percent;
      Button numa2Percent = ViewBindings.findChildViewById(rootView, id);
      if (numa2Percent == null) {
        break missingId;
      }

      id = R.id.numa3_averageFps;
      Button numa3AverageFps = ViewBindings.findChildViewById(rootView, id);
      if (numa3AverageFps == null) {
        break missingId;
      }

      id = R.id.numa3_min_frame;
      Button numa3MinFrame = ViewBindings.findChildViewById(rootView, id);
      if (numa3MinFrame == null) {
        break missingId;
      }

      id = R.id.numa3_percent;
      Button numa3Percent = ViewBindings.findChildViewById(rootView, id);
      if (numa3Percent == null) {
        break missingId;
      }

      id = R.id.numa4_averageFps;
      Button numa4AverageFps = ViewBindings.findChildViewById(rootView, id);
      if (numa4AverageFps == null) {
        break missingId;
      }

      id = R.id.numa4_min_frame;
      Button numa4MinFrame = ViewBindings.findChildViewById(rootView, id);
      if (numa4MinFrame == null) {
        break missingId;
      }

      id = R.id.numa4_percent;
      Button numa4Percent = ViewBindings.findChildViewById(rootView, id);
      if (numa4Percent == null) {
        break missingId;
      }

      id = R.id.numa5_averageFps;
      Button numa5AverageFps = ViewBindings.findChildViewById(rootView, id);
      if (numa5AverageFps == null) {
        break missingId;
      }

      id = R.id.numa5_min_frame;
      Button numa5MinFrame = ViewBindings.findChildViewById(rootView, id);
      if (numa5MinFrame == null) {
        break missingId;
      }

      id = R.id.numa5_percent;
      Button numa5Percent = ViewBindings.findChildViewById(rootView, id);
      if (numa5Percent == null) {
        break missingId;
      }

      id = R.id.numa6_averageFps;
      Button numa6AverageFps = ViewBindings.findChildViewById(rootView, id);
      if (numa6AverageFps == null) {
        break missingId;
      }

      id = R.id.numa6_min_frame;
      Button numa6MinFrame = ViewBindings.findChildViewById(rootView, id);
      if (numa6MinFrame == null) {
        break missingId;
      }

      id = R.id.numa6_percent;
      Button numa6Percent = ViewBindings.findChildViewById(rootView, id);
      if (numa6Percent == null) {
        break missingId;
      }

      id = R.id.numa7_averageFps;
      Button numa7AverageFps = ViewBindings.findChildViewById(rootView, id);
      if (numa7AverageFps == null) {
        break missingId;
      }

      id = R.id.numa7_min_frame;
      Button numa7MinFrame = ViewBindings.findChildViewById(rootView, id);
      if (numa7MinFrame == null) {
        break missingId;
      }

      id = R.id.numa7_percent;
      Button numa7Percent = ViewBindings.findChildViewById(rootView, id);
      if (numa7Percent == null) {
        break missingId;
      }

      id = R.id.port_number;
      TextView portNumber = ViewBindings.findChildViewById(rootView, id);
      if (portNumber == null) {
        break missingId;
      }

      // The eight rows are looked up individually by id, not by position inside a table. Their
      // order in the layout therefore does not matter, only that each id exists somewhere under
      // the root.
      id = R.id.row_0;
      TableRow row0 = ViewBindings.findChildViewById(rootView, id);
      if (row0 == null) {
        break missingId;
      }

      id = R.id.row_1;
      TableRow row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }

      id = R.id.row_2;
      TableRow row2 = ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }

      id = R.id.row_3;
      TableRow row3 = ViewBindings.findChildViewById(rootView, id);
      if (row3 == null) {
        break missingId;
      }

      id = R.id.row_4;
      TableRow row4 = ViewBindings.findChildViewById(rootView, id);
      if (row4 == null) {
        break missingId;
      }

      id = R.id.row_5;
      TableRow row5 = ViewBindings.findChildViewById(rootView, id);
      if (row5 == null) {
        break missingId;
      }

      id = R.id.row_6;
      TableRow row6 = ViewBindings.findChildViewById(rootView, id);
      if (row6 == null) {
        break missingId;
      }

      id = R.id.row_7;
      TableRow row7 = ViewBindings.findChildViewById(rootView, id);
      if (row7 == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.stop_time;
      TextView stopTime = ViewBindings.findChildViewById(rootView, id);
      if (stopTime == null) {
        break missingId;
      }

      id = R.id.tab_fps_parameter;
      Button tabFpsParameter = ViewBindings.findChildViewById(rootView, id);
      if (tabFpsParameter == null) {
        break missingId;
      }

      id = R.id.test_time;
      TextView testTime = ViewBindings.findChildViewById(rootView, id);
      if (testTime == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      // This run of tv-prefixed TextViews comes last, so a layout missing several views reports
      // one of these only when everything before it was found.
      id = R.id.tv_average_frame_rate;
      TextView tvAverageFrameRate = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageFrameRate == null) {
        break missingId;
      }

      id = R.id.tv_min_frame_rate;
      TextView tvMinFrameRate = ViewBindings.findChildViewById(rootView, id);
      if (tvMinFrameRate == null) {
        break missingId;
      }

      id = R.id.tv_percentage_parameter;
      TextView tvPercentageParameter = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentageParameter == null) {
        break missingId;
      }

      id = R.id.tv_port_number;
      TextView tvPortNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPortNumber == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_stop_time;
      TextView tvStopTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStopTime == null) {
        break missingId;
      }

      id = R.id.tv_test_time;
      TextView tvTestTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTestTime == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast throws ClassCastException if
      // the root is another ViewGroup type, and that case is not turned into the missing-view
      // message.
      return new FrameReportDialogBinding((ConstraintLayout) rootView, averageFrameRate, barrier,
          closeDialog, constraintLayout, frameRateLessThanRequest, guideline18, guideline19,
          guideline9, include, linearLayout, llPercentageColumn, minFrameRate, numa0AverageFps,
          numa0MinFrame, numa0Percent, numa1AverageFps, numa1MinFrame, numa1Percent,
          numa2AverageFps, numa2MinFrame, numa2Percent, numa3AverageFps, numa3MinFrame,
          numa3Percent, numa4AverageFps, numa4MinFrame, numa4Percent, numa5AverageFps,
          numa5MinFrame, numa5Percent, numa6AverageFps, numa6MinFrame, numa6Percent,
          numa7AverageFps, numa7MinFrame, numa7Percent, portNumber, row0, row1, row2, row3, row4,
          row5, row6, row7, startTime, stopTime, tabFpsParameter, testTime, textView10,
          tvAverageFrameRate, tvMinFrameRate, tvPercentageParameter, tvPortNumber, tvStartTime,
          tvStopTime, tvTestTime);
    }
    // getResourceName returns the full package:type/entry form, for example a name ending in
    // id/close_dialog. It throws Resources.NotFoundException if these resources do not know the
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here means the layout lacks a required view. Only the message, built
    // from the resource name, tells it apart from other null errors.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
