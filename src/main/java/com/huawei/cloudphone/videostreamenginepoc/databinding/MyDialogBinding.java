/*
 * Wraps the views of the my_dialog layout (a LinearLayout root holding two buttons, an edit text
 * and several text views) in one object with typed, final fields. Callers either inflate the
 * layout through an inflate overload, which then hands the new view to bind, or call bind on a
 * view they already inflated. bind looks each of the nine children up by id and builds the object
 * only when every one is found; otherwise it throws.
 */
package com.huawei.cloudphone.videostreamenginepoc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.huawei.cloudphone.videostreamenginepoc.R;

public final class MyDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button cancel;

    @NonNull
    public final TextView displayTime;

    @NonNull
    public final TextView fiveMin;

    @NonNull
    public final EditText inputEditText;

    @NonNull
    public final Button ok;

    @NonNull
    public final TextView oneMin;

    @NonNull
    public final TextView sixtyMin;

    @NonNull
    public final TextView tenMin;

    @NonNull
    public final TextView thirtyMin;

    private MyDialogBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
            @NonNull TextView displayTime, @NonNull TextView fiveMin,
            @NonNull EditText inputEditText, @NonNull Button ok, @NonNull TextView oneMin,
            @NonNull TextView sixtyMin, @NonNull TextView tenMin, @NonNull TextView thirtyMin) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.displayTime = displayTime;
        this.fiveMin = fiveMin;
        this.inputEditText = inputEditText;
        this.ok = ok;
        this.oneMin = oneMin;
        this.sixtyMin = sixtyMin;
        this.tenMin = tenMin;
        this.thirtyMin = thirtyMin;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attaching, the caller must add the returned root to a view
        // hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false makes the call return the layout root rather than the
        // parent, which is the view bind needs; attaching is then done separately.
        View root = inflater.inflate(R.layout.my_dialog, parent, false);
        if (attachToParent) {
            // parent is dereferenced here, so attachToParent true requires a non-null parent or a
            // NullPointerException results.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyDialogBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so the first missing view can be reported by name.
        int id;
        // Any failed lookup breaks out of this block to the error path with id still holding the
        // failing id; a full success returns from inside the block, so the code after it runs only
        // on failure.
        missingId: {
            id = R.id.cancel;
            Button cancel = rootView.findViewById(id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.displayTime;
            TextView displayTime = rootView.findViewById(id);
            if (displayTime == null) {
                break missingId;
            }

            id = R.id.fiveMin;
            TextView fiveMin = rootView.findViewById(id);
            if (fiveMin == null) {
                break missingId;
            }

            id = R.id.inputEditText;
            EditText inputEditText = rootView.findViewById(id);
            if (inputEditText == null) {
                break missingId;
            }

            id = R.id.ok;
            Button ok = rootView.findViewById(id);
            if (ok == null) {
                break missingId;
            }

            id = R.id.oneMin;
            TextView oneMin = rootView.findViewById(id);
            if (oneMin == null) {
                break missingId;
            }

            id = R.id.sixtyMin;
            TextView sixtyMin = rootView.findViewById(id);
            if (sixtyMin == null) {
                break missingId;
            }

            id = R.id.tenMin;
            TextView tenMin = rootView.findViewById(id);
            if (tenMin == null) {
                break missingId;
            }

            id = R.id.thirtyMin;
            TextView thirtyMin = rootView.findViewById(id);
            if (thirtyMin == null) {
                break missingId;
            }

            return new MyDialogBinding((LinearLayout) rootView, cancel, displayTime, fiveMin,
                    inputEditText, ok, oneMin, sixtyMin, tenMin, thirtyMin);
        }
        // For example, if cancel is found but displayTime is not, id still holds R.id.displayTime,
        // so the message names displayTime and the later lookups are never attempted.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
