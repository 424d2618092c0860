package com.huawei.cloudphone.videostreamenginepoc.dialog;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * A spinner with a message, shown through LoadingDialogUtil.
 */
public class LoadingDialog extends ProgressDialog {
    public LoadingDialog(Context context) {
        super(context);
        // Back presses and outside touches cannot dismiss it, so the caller must hide it.
        setCancelable(false);
    }
}
