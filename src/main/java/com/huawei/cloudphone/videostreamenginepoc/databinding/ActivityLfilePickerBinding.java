/*
 * Binds the views of the file-picker screen layout. The root must be a RelativeLayout, each child
 * is found by id in a fixed order, and the first id that is not found ends the lookup with a
 * NullPointerException naming it. The empty-state child is not kept as a plain view. Instead it is
 * wrapped by calling LfileEmptyviewBinding.bind on it, and that nested binding is stored.
 */
package com.huawei.cloudphone.videostreamenginepoc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.huawei.cloudphone.videostreamenginepoc.R;
import com.huawei.cloudphone.videostreamenginepoc.widget.EmptyRecyclerView;

/**
 * Implementation of ViewBinding.
 */
public final class ActivityLfilePickerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnAddbook;

    /**
     * A nested binding for the empty-state view rather than the view itself; it is built during
     * bind from the view found under the empty_view id.
     */
    @NonNull
    public final LfileEmptyviewBinding emptyView;

    @NonNull
    public final LinearLayout layoutPath;

    @NonNull
    public final EmptyRecyclerView recylerview;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvBack;

    @NonNull
    public final TextView tvPath;

    private ActivityLfilePickerBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnAddbook, @NonNull LfileEmptyviewBinding emptyView,
            @NonNull LinearLayout layoutPath, @NonNull EmptyRecyclerView recylerview,
            @NonNull Toolbar toolbar, @NonNull TextView tvBack, @NonNull TextView tvPath) {
        this.rootView = rootView;
        this.btnAddbook = btnAddbook;
        this.emptyView = emptyView;
        this.layoutPath = layoutPath;
        this.recylerview = recylerview;
        this.toolbar = toolbar;
        this.tvBack = tvBack;
        this.tvPath = tvPath;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLfilePickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLfilePickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attach false and then added by hand when asked, so
        // bind always gets the inflated root. Passing attachToParent true requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_lfile_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLfilePickerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_addbook;
            Button btnAddbook = ViewBindings.findChildViewById(rootView, id);
            if (btnAddbook == null) {
                break missingId;
            }

            id = R.id.empty_view;
            // Looked up as a plain View, because only the nested binding built from it is stored.
            View emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }
            // The nested bind runs before the remaining lookups. Any failure inside it therefore
            // comes before the checks on layout_path and the views after it.
            LfileEmptyviewBinding binding_emptyView = LfileEmptyviewBinding.bind(emptyView);

            id = R.id.layout_path;
            LinearLayout layoutPath = ViewBindings.findChildViewById(rootView, id);
            if (layoutPath == null) {
                break missingId;
            }

            id = R.id.recylerview;
            EmptyRecyclerView recylerview = ViewBindings.findChildViewById(rootView, id);
            if (recylerview == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_back;
            TextView tvBack = ViewBindings.findChildViewById(rootView, id);
            if (tvBack == null) {
                break missingId;
            }

            id = R.id.tv_path;
            TextView tvPath = ViewBindings.findChildViewById(rootView, id);
            if (tvPath == null) {
                break missingId;
            }

            // Reached only when all seven direct lookups succeeded. The cast requires the layout
            // root to be a RelativeLayout.
            return new ActivityLfilePickerBinding((RelativeLayout) rootView, btnAddbook,
                    binding_emptyView, layoutPath, recylerview, toolbar, tvBack, tvPath);
        }
        // id still holds the last id tried, which is the one that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
