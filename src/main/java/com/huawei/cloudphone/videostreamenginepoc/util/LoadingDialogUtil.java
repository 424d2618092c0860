/*
 * Keeps one shared LoadingDialog. showDialog builds it on first use with the context it is given,
 * then sets its message and shows it if hidden. dismissDialog hides it but keeps the instance.
 * destroyDialog also drops the instance, so the next showDialog builds a new dialog with the newer
 * context.
 */
package com.huawei.cloudphone.videostreamenginepoc.util;

import android.content.Context;

import com.huawei.cloudphone.videostreamenginepoc.dialog.LoadingDialog;

public class LoadingDialogUtil {
    private static LoadingDialog sLoadingDialog;

    public static void showDialog(Context context) {
        showDialog(context, null);
    }

    public static synchronized void showDialog(Context context, String message) {
        if (null == sLoadingDialog) {
            sLoadingDialog = new LoadingDialog(context);
        }
        // setMessage runs on every call, even when the dialog is already showing, so the
        // one-argument overload passes null here.
        sLoadingDialog.setMessage(message);
        if (!sLoadingDialog.isShowing()) {
            sLoadingDialog.show();
        }
    }

    public static synchronized void dismissDialog() {
        if (null != sLoadingDialog && sLoadingDialog.isShowing()) {
            sLoadingDialog.dismiss();
        }
    }

    public static void destroyDialog() {
        if (null != sLoadingDialog) {
            if (sLoadingDialog.isShowing()) {
                sLoadingDialog.dismiss();
            }
            sLoadingDialog = null;
        }
    }
}
