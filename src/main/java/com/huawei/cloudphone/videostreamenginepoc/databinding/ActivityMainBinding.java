/*
 * Binds the main screen layout: a LinearLayout root with a countdown timer view, preview and start
 * buttons, a RecyclerView, a swipe-to-refresh container and the top bar. inflate builds the layout
 * and passes its root to bind, which looks up the six children by id in a fixed order. The first
 * one not found stops the lookup, and its resource name is reported in a NullPointerException, so
 * a returned binding always has every field set.
 */
package com.huawei.cloudphone.videostreamenginepoc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.huawei.cloudphone.videostreamenginepoc.R;
import com.huawei.cloudphone.videostreamenginepoc.widget.CountDownTimerView;
import com.huawei.cloudphone.videostreamenginepoc.widget.TopBar;

/**
 * Implementation of ViewBinding.
 */
public final class ActivityMainBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the view it is given, so passing anything other than a
     * LinearLayout root fails with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CountDownTimerView myTimer;

    @NonNull
    public final Button previewButton;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final SwipeRefreshLayout srlRefresh;

    @NonNull
    public final Button startButton;

    @NonNull
    public final TopBar tbHeader;

    private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull CountDownTimerView myTimer,
            @NonNull Button previewButton, @NonNull RecyclerView rvList,
            @NonNull SwipeRefreshLayout srlRefresh, @NonNull Button startButton,
            @NonNull TopBar tbHeader) {
        this.rootView = rootView;
        this.myTimer = myTimer;
        this.previewButton = previewButton;
        this.rvList = rvList;
        this.srlRefresh = srlRefresh;
        this.startButton = startButton;
        this.tbHeader = tbHeader;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent with no attach, so the root is not added anywhere and its
        // layout params are not resolved against a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated with attach false, then added by hand when asked, so bind receives the
        // layout root itself. Passing attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so the exception below names the missing view.
        int id;
        missingId: {
            id = R.id.my_timer;
            CountDownTimerView myTimer = ViewBindings.findChildViewById(rootView, id);
            if (myTimer == null) {
                break missingId;
            }

            id = R.id.previewButton;
            Button previewButton = ViewBindings.findChildViewById(rootView, id);
            if (previewButton == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.srl_refresh;
            SwipeRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
            if (srlRefresh == null) {
                break missingId;
            }

            id = R.id.startButton;
            Button startButton = ViewBindings.findChildViewById(rootView, id);
            if (startButton == null) {
                break missingId;
            }

            id = R.id.tb_header;
            TopBar tbHeader = ViewBindings.findChildViewById(rootView, id);
            if (tbHeader == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed.
            return new ActivityMainBinding((LinearLayout) rootView, myTimer, previewButton, rvList,
                    srlRefresh, startButton, tbHeader);
        }
        // For example, a layout without rv_list makes getResourceName return a name ending in
        // id/rv_list, which becomes the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
