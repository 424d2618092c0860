/*
 * Wraps the count_down_time_view layout so callers reach its root LinearLayout, a TextView and an
 * EditText through typed fields instead of repeated lookups. inflate builds the tree, attaches it
 * to a parent if asked, and hands the root to bind. bind either returns a binding holding all
 * three views or throws, naming the first id it could not find.
 */
package com.huawei.cloudphone.videostreamenginepoc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.huawei.cloudphone.videostreamenginepoc.R;

public final class CountDownTimeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView displayTime;

  @NonNull
  public final EditText inputEditText;

  private CountDownTimeViewBinding(@NonNull LinearLayout rootView, @NonNull TextView displayTime,
      @NonNull EditText inputEditText) {
    this.rootView = rootView;
    this.displayTime = displayTime;
    this.inputEditText = inputEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountDownTimeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountDownTimeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params built from the parent
    // without adding it. Attaching happens on the next line, and only then must parent be
    // non-null.
    View root = inflater.inflate(R.layout.count_down_time_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountDownTimeViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    // id is set before each lookup, so after a break it still names the view that failed.
    // inputEditText is searched only once displayTime was found.
    missingId: {
      id = R.id.displayTime;
      TextView displayTime = ViewBindings.findChildViewById(rootView, id);
      if (displayTime == null) {
        break missingId;
      }

      id = R.id.inputEditText;
      EditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The cast throws ClassCastException if the root
      // is not a LinearLayout, and that case never gets the missing-view message.
      return new CountDownTimeViewBinding((LinearLayout) rootView, displayTime, inputEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
