/*
 * Inflates the top bar layout into itself and forwards clicks on its back and menu icons to a
 * single listener, when one is set.
 */
package com.huawei.cloudphone.videostreamenginepoc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.huawei.cloudphone.videostreamenginepoc.databinding.LayoutTopBarBinding;

/**
 * The screens' top bar: a back icon, the title and a menu icon.
 */
public class TopBar extends FrameLayout {
    /**
     * Null until set; clicks that arrive before then are dropped.
     */
    private OnTopBarClickListener onTopBarClickListener;

    public TopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToParent true, the inflated layout is added as a child of this frame.
        LayoutTopBarBinding binding = LayoutTopBarBinding.inflate(LayoutInflater.from(context), this, true);
        binding.ivBack.setOnClickListener(v -> {
            if (onTopBarClickListener != null) {
                onTopBarClickListener.onBackClicked(v);
            }
        });
        binding.ivMenu.setOnClickListener(v -> {
            if (onTopBarClickListener != null) {
                onTopBarClickListener.onMenuClicked(v);
            }
        });
    }

    /**
     * Replaces any earlier listener; passing null stops forwarding clicks.
     */
    public void setOnTopBarClickListener(OnTopBarClickListener listener) {
        this.onTopBarClickListener = listener;
    }

    public interface OnTopBarClickListener {
        void onBackClicked(View view);

        void onMenuClicked(View view);
    }
}
