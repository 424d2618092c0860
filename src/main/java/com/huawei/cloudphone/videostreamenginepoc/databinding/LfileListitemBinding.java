/*
 * Binds one file list row: a selection checkbox, a type icon, an info container and name and
 * detail texts under a RelativeLayout root. inflate creates the row and hands it to bind. bind
 * resolves the children in a fixed order and throws for the first id it cannot find, so a binding
 * never holds a null view.
 */
package com.huawei.cloudphone.videostreamenginepoc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.huawei.cloudphone.videostreamenginepoc.R;

public final class LfileListitemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbChoose;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final LinearLayout layoutInfo;

  /**
   * This is the same object as rootView, exposed under its layout id.
   */
  @NonNull
  public final RelativeLayout layoutItemRoot;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvName;

  /**
   * Both rootView and layoutItemRoot receive the same view from bind.
   */
  private LfileListitemBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbChoose,
      @NonNull ImageView ivType, @NonNull LinearLayout layoutInfo,
      @NonNull RelativeLayout layoutItemRoot, @NonNull TextView tvDetail, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cbChoose = cbChoose;
    this.ivType = ivType;
    this.layoutInfo = layoutInfo;
    this.layoutItemRoot = layoutItemRoot;
    this.tvDetail = tvDetail;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LfileListitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LfileListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the row's own root as the result; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.lfile_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LfileListitemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups go in order cb_choose, iv_type, layout_info, tv_detail, tv_name; if several are
    // missing, the error reports only the first of them.
    missingId: {
      id = R.id.cb_choose;
      CheckBox cbChoose = ViewBindings.findChildViewById(rootView, id);
      if (cbChoose == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.layout_info;
      LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      // No lookup is needed because the root view itself carries this id, so this step cannot fail
      // except through the cast.
      RelativeLayout layoutItemRoot = (RelativeLayout) rootView;

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so the root must be a RelativeLayout.
      return new LfileListitemBinding((RelativeLayout) rootView, cbChoose, ivType, layoutInfo,
          layoutItemRoot, tvDetail, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
