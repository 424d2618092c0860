/*
 * Binds the line-chart screen layout: a FrameLayout root holding a chart view and a text view,
 * both required. inflate builds the layout and hands its root to bind. bind looks up chart1 and
 * then data, and throws a NullPointerException naming the first id that is not found.
 */
package com.huawei.cloudphone.videostreamenginepoc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.huawei.cloudphone.videostreamenginepoc.R;

/**
 * Implementation of ViewBinding.
 */
public final class ActivityLinechartBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LineChart chart1;

    @NonNull
    public final TextView data;

    private ActivityLinechartBinding(@NonNull FrameLayout rootView, @NonNull LineChart chart1,
            @NonNull TextView data) {
        this.rootView = rootView;
        this.chart1 = chart1;
        this.data = data;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLinechartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLinechartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, and the root is added to parent by hand when requested, so
        // bind always gets the inflated root. Passing attachToParent true requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_linechart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLinechartBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so the exception below can name the view that was not
        // found.
        int id;
        missingId: {
            id = R.id.chart1;
            LineChart chart1 = ViewBindings.findChildViewById(rootView, id);
            if (chart1 == null) {
                break missingId;
            }

            id = R.id.data;
            TextView data = ViewBindings.findChildViewById(rootView, id);
            if (data == null) {
                break missingId;
            }

            // The cast requires the layout root to be a FrameLayout.
            return new ActivityLinechartBinding((FrameLayout) rootView, chart1, data);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
