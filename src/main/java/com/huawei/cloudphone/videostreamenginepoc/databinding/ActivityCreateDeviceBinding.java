/*
 * Binds the views of the create-device screen layout. inflate builds the layout and passes its
 * root to bind, which looks up each required child by id and keeps it as a typed field. Lookups
 * run in a fixed order inside a labelled block. The first id that is not found ends the block, and
 * its resource name goes into a NullPointerException, so a binding is either complete or not
 * created at all.
 */
package com.huawei.cloudphone.videostreamenginepoc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.huawei.cloudphone.videostreamenginepoc.R;
import com.huawei.cloudphone.videostreamenginepoc.widget.TopBar;

/**
 * Implementation of ViewBinding.
 */
public final class ActivityCreateDeviceBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the view it is given to LinearLayout, so any other root type
     * fails with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button createDevices;

    @NonNull
    public final EditText createIp;

    @NonNull
    public final EditText createNum;

    @NonNull
    public final EditText createStartVssPort;

    @NonNull
    public final RadioButton eightNuma;

    @NonNull
    public final RadioButton fourNuma;

    @NonNull
    public final RadioButton fps30;

    @NonNull
    public final RadioButton fps60;

    @NonNull
    public final RadioGroup fpsGroup;

    @NonNull
    public final RadioGroup numaGroup;

    @NonNull
    public final TopBar tbHeader;

    @NonNull
    public final RadioButton twoNuma;

    /**
     * Private, so instances come only from bind, after every view has been found.
     */
    private ActivityCreateDeviceBinding(@NonNull LinearLayout rootView,
            @NonNull Button createDevices, @NonNull EditText createIp, @NonNull EditText createNum,
            @NonNull EditText createStartVssPort, @NonNull RadioButton eightNuma,
            @NonNull RadioButton fourNuma, @NonNull RadioButton fps30, @NonNull RadioButton fps60,
            @NonNull RadioGroup fpsGroup, @NonNull RadioGroup numaGroup, @NonNull TopBar tbHeader,
            @NonNull RadioButton twoNuma) {
        this.rootView = rootView;
        this.createDevices = createDevices;
        this.createIp = createIp;
        this.createNum = createNum;
        this.createStartVssPort = createStartVssPort;
        this.eightNuma = eightNuma;
        this.fourNuma = fourNuma;
        this.fps30 = fps30;
        this.fps60 = fps60;
        this.fpsGroup = fpsGroup;
        this.numaGroup = numaGroup;
        this.tbHeader = tbHeader;
        this.twoNuma = twoNuma;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCreateDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing no parent and no attach, so nothing is added to a parent and the root's
        // layout params are not resolved against one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreateDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attach false and then added by hand when asked, so
        // bind receives the layout root rather than the parent. Passing attachToParent true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_create_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCreateDeviceBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it still holds the id of the view that was not
        // found.
        int id;
        // Breaking out of this label skips the constructor call and falls through to the exception
        // below.
        missingId: {
            id = R.id.create_devices;
            Button createDevices = ViewBindings.findChildViewById(rootView, id);
            if (createDevices == null) {
                break missingId;
            }

            id = R.id.create_ip;
            EditText createIp = ViewBindings.findChildViewById(rootView, id);
            if (createIp == null) {
                break missingId;
            }

            id = R.id.create_num;
            EditText createNum = ViewBindings.findChildViewById(rootView, id);
            if (createNum == null) {
                break missingId;
            }

            id = R.id.create_start_vss_port;
            EditText createStartVssPort = ViewBindings.findChildViewById(rootView, id);
            if (createStartVssPort == null) {
                break missingId;
            }

            id = R.id.eightNuma;
            RadioButton eightNuma = ViewBindings.findChildViewById(rootView, id);
            if (eightNuma == null) {
                break missingId;
            }

            id = R.id.fourNuma;
            RadioButton fourNuma = ViewBindings.findChildViewById(rootView, id);
            if (fourNuma == null) {
                break missingId;
            }

            id = R.id.fps_30;
            RadioButton fps30 = ViewBindings.findChildViewById(rootView, id);
            if (fps30 == null) {
                break missingId;
            }

            id = R.id.fps_60;
            RadioButton fps60 = ViewBindings.findChildViewById(rootView, id);
            if (fps60 == null) {
                break missingId;
            }

            id = R.id.fps_group;
            RadioGroup fpsGroup = ViewBindings.findChildViewById(rootView, id);
            if (fpsGroup == null) {
                break missingId;
            }

            id = R.id.numaGroup;
            RadioGroup numaGroup = ViewBindings.findChildViewById(rootView, id);
            if (numaGroup == null) {
                break missingId;
            }

            id = R.id.tb_header;
            TopBar tbHeader = ViewBindings.findChildViewById(rootView, id);
            if (tbHeader == null) {
                break missingId;
            }

            id = R.id.twoNuma;
            RadioButton twoNuma = ViewBindings.findChildViewById(rootView, id);
            if (twoNuma == null) {
                break missingId;
            }

            // Reached only when all twelve views were found.
            return new ActivityCreateDeviceBinding((LinearLayout) rootView, createDevices, createIp,
                    createNum, createStartVssPort, eightNuma, fourNuma, fps30, fps60, fpsGroup,
                    numaGroup, tbHeader, twoNuma);
        }
        // getResourceName gives the package:type/name form of the id. For example, a missing
        // create_ip yields a message ending in id/create_ip.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
