/*
 * A singleton that links remote IME packets to the local soft keyboard. onNewPacket decodes each
 * packet and routes its entries: IME_START becomes a Bundle posted to the activity handler, input
 * connection calls and replies go into RInputConnection's queue, and IME_STOP hides the keyboard.
 * startIME takes such a bundle, replaces the edit text with a newly configured one, and asks for
 * the keyboard. Outside fullscreen it also installs a layout listener that reports the keyboard
 * height to DataPipe as a fraction of the surface and sends a stop once the keyboard goes away.
 * setSurfaceView, setActivityHandler and createIMEBasedActivity must all have run before packets
 * arrive or startIME is called.
 */
package com.huawei.cloudgame.ime;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.huawei.cloudgame.maincontrol.DataPipe;
import com.huawei.cloudgame.maincontrol.NewPacketCallback;
import com.huawei.cloudgame.maincontrol.OpenGLJniWrapper;
import com.huawei.common.ExtraDataProtocol;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class SoftInput implements NewPacketCallback {
    private static final String TAG = "SoftInput";
    private static final boolean DEBUG = false;
    /**
     * Static and atomic, because the layout listener and RInputConnection both read it and
     * performEditorAction clears it.
     */
    private static final AtomicBoolean LANDSCAPE_FULLSCREEN = new AtomicBoolean(false);
    private Activity baseActivity;
    private LinearLayout imeLinearLayout;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private REditText imeEditText;
    private SurfaceView surfaceView;
    private Handler activityHandler;

    /**
     * The threshold is in dp and is scaled by display density, so at a density of 3 a keyboard
     * must cover more than 300 px.
     */
    private final int imeMinHeightInDP = 100;
    /**
     * The last height sent, in pixels. A size message goes out only when the height changes.
     */
    private int softKeyboardHeight;
    /**
     * Set once the keyboard has been seen above the threshold. A stop is sent only after that, not
     * on layouts before the keyboard first appears.
     */
    private boolean keyboardState = false;


    public static SoftInput getInstance() {
        return SoftInputHolder.INSTANCE;
    }

    public void setSurfaceView(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
    }

    @Override
    public void onNewPacket(byte[] data) {
        Log.e(TAG, "imeRecvNewPacket");

        ArrayList<ExtraDataProtocol> extraDatas = ExtraDataProtocol.readObjects(data, 0, data.length);
        for (ExtraDataProtocol extraData : extraDatas) {
            // A null entry means decoding failed. The delay data is cleared and the loop goes on
            // with later entries.
            if (extraData == null) {
                Log.e(TAG, "DeSerialize the ExtraDataProtocol failed, reset the delay data.");
                ExtraDataProtocol.clearDelayData();
                continue;
            }
            switch (extraData.dataType) {
                case IME_START:
                    // A message per entry: a sent message is in use until the handler recycles it.
                    Message msg = new Message();
                    msg.setData(constructBundleExtraData(extraData));
                    activityHandler.sendMessage(msg);
                    break;
                case IME_CALL_INPUT_CONNECTION:
                case IME_CALL_INPUT_CONNECTION_REPLY:
                    // Both types share one FIFO, and getExtractedText takes the oldest entry
                    // whatever its type.
                    RInputConnection.dataEnQueue(extraData);
                    break;
                case IME_STOP:
                    // A remote stop only hides the local keyboard. It neither changes the
                    // fullscreen flag nor sends anything back.
                    hideSoftInputView();
                    break;
                default:
                    Log.e(TAG, "Unhandled type: " + extraData.dataType);
                    break;
            }
        }
    }

    /**
     * These keys must match the ones read by imeArgsAreEmpty, startIME and displayNewView.
     */
    private Bundle constructBundleExtraData(ExtraDataProtocol extraData) {
        Bundle bundle = new Bundle();
        bundle.putInt("inputType", extraData.argInt0);
        bundle.putInt("imeOptions", extraData.argInt1);
        bundle.putInt("actionID", extraData.argInt2);
        bundle.putString("hintText", extraData.argString0);
        bundle.putBoolean("fullscreen", extraData.argBoolean0);
        return bundle;
    }

    public void setActivityHandler(Handler activityHandler) {
        this.activityHandler = activityHandler;
    }

    public void createIMEBasedActivity(Activity activity) {
        setBaseActivity(activity);
        initIME();
    }

    public Activity getBaseActivity() {
        return this.baseActivity;
    }

    /**
     * Returns the first child of the activity's content view.
     */
    public View getFristLayout(Activity activity) {
        ViewGroup content = null;
        if (activity.findViewById(android.R.id.content) instanceof ViewGroup) {
            content = (ViewGroup) activity.findViewById(android.R.id.content);
        }
        return content.getChildAt(0);
    }

    public void setBaseActivity(Activity baseActivity) {
        this.baseActivity = baseActivity;
    }

    public void initIME() {
        layoutListener = this.initiateLayoutListener();
        imeLinearLayout = new LinearLayout(getBaseActivity());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        imeLinearLayout.setLayoutParams(lp);
        // The container is attached only when that first child is a FrameLayout.
        if (getFristLayout(getBaseActivity()) instanceof FrameLayout) {
            FrameLayout fl = (FrameLayout) getFristLayout(getBaseActivity());
            fl.addView(imeLinearLayout);
        }
        this.imeLinearLayout.setVisibility(View.INVISIBLE);
        // This edit text is not added to the container. The first startIME replaces it with one
        // that is.
        this.imeEditText = new REditText(getBaseActivity());
    }

    public REditText getImeEditText() {
        return this.imeEditText;
    }

    public void setImeEditText(REditText editText) {
        this.imeEditText = editText;
    }

    private ViewTreeObserver.OnGlobalLayoutListener initiateLayoutListener() {
        return new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // In landscape fullscreen the keyboard height is not tracked.
                if (SoftInput.getInstance().getLandscapeFullscreen()) {
                    return;
                }
                Rect r = new Rect();
                surfaceView.getWindowVisibleDisplayFrame(r);
                DisplayMetrics dm = surfaceView.getResources().getDisplayMetrics();
                // The number of pixels between the surface's bottom and the visible frame's
                // bottom, which is the part covered by the keyboard. For example, with a surface
                // from 0 to 2400 and a frame bottom of 1500, that is 900 px; at density 3 this
                // exceeds the 300 px threshold, and 900 / 2400 = 0.375 is sent.
                int usableHeightNow = surfaceView.getBottom() - r.bottom;
                if (usableHeightNow > (dm.density * imeMinHeightInDP)) {
                    if (softKeyboardHeight != usableHeightNow) {
                        softKeyboardHeight = usableHeightNow;
                        float imeHeight = softKeyboardHeight / (float) (surfaceView.getBottom() - surfaceView.getTop());
                        DataPipe.getInstance().sendIMEChangeSize(imeHeight);
                    }
                    keyboardState = true;
                } else if (usableHeightNow < (dm.density * imeMinHeightInDP) && keyboardState) {
                    softKeyboardHeight = 0;
                    keyboardState = false;
                    DataPipe.getInstance().sendIMEStop();
                    surfaceView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    Log.i(TAG, "last branche");
                }
            }
        };
    }

    public boolean startIME(Bundle bundle) {

        // A bundle is treated as empty when both inputType and imeOptions are 0, even if it has a
        // hint.
        if (imeArgsAreEmpty(bundle)) {
            Log.e(TAG, "ime args are empty");
            return false;
        }

        InputMethodManager imm = null;
        if (getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE) instanceof InputMethodManager) {
            imm = (InputMethodManager) getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        } else {
            Log.e(TAG, "get imm service failed");
            return false;
        }

        if (getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE) instanceof InputMethodManager) {
            imm = (InputMethodManager) getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            refreshImeView(bundle, imm);
        }

        // Setting the same value again does nothing, while a change from true to false also hides
        // the keyboard and sends a stop.
        boolean landscapefullscreen = getLandscapeFullscreenMode(bundle.getInt("imeOptions"));

        setLandscapeFullscreen(landscapefullscreen);
        Log.e(TAG, "landscapeFullscreen: " + landscapefullscreen);

        // The listener is added only outside fullscreen mode. Inside it, onGlobalLayout would
        // return early anyway. It is removed first, so a start while the keyboard shows adds no
        // second copy.
        if (!landscapefullscreen) {
            // Removing a listener that is not registered has no effect, so this is harmless on the
            // first start.
            surfaceView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            surfaceView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }

        return true;
    }

    private boolean getLandscapeFullscreenMode(int imeOptions) {
        // fullscreen unless the no-extract-UI or no-fullscreen flag is set
        return (0x12000000 & imeOptions) == 0;
    }

    private boolean imeArgsAreEmpty(Bundle bundle) {
        return bundle.getInt("inputType") == 0 && bundle.getInt("imeOptions") == 0;
    }

    private void refreshImeView(Bundle bundle, InputMethodManager imm) {
        // The send flag stays off for the whole swap, while the new view is added and focused
        // before the old one is removed.
        OpenGLJniWrapper.setImeSendFlag(false);
        REditText oldEditText = this.imeEditText;
        displayNewView(bundle, imm);
        this.imeLinearLayout.removeView(oldEditText);
        OpenGLJniWrapper.setImeSendFlag(true);
    }

    private void displayNewView(Bundle bundle, InputMethodManager imm) {
        this.imeEditText = new REditText(getBaseActivity());
        // The configuration is set before the view is added and focused, so the input connection
        // created on focus sees it.
        this.imeEditText.setInputType(bundle.getInt("inputType"));
        this.imeEditText.setImeOptions(bundle.getInt("imeOptions"));
        // Sets the action id with no label.
        this.imeEditText.setImeActionLabel(null, bundle.getInt("actionID"));
        this.imeEditText.setHint(bundle.getString("hintText"));
        this.imeLinearLayout.addView(imeEditText);
        // The keyboard is requested only if the new view actually took focus.
        if (this.imeEditText.requestFocus()) {
            imm.showSoftInput(this.imeEditText, 0);
        }
    }

    public void setLandscapeFullscreen(boolean newLandscapeFullscreen) {
        if (getLandscapeFullscreen() == newLandscapeFullscreen) {
            Log.e(TAG, "same_landscape_fullscreen");
            return;
        }

        if (newLandscapeFullscreen) {
            showSoftInputView();
        } else {
            hideSoftInputView();
            DataPipe.getInstance().sendIMEStop();
        }

        // The flag is stored after the hide and the stop, so any code reading it during them still
        // sees the old value.
        LANDSCAPE_FULLSCREEN.set(newLandscapeFullscreen);
    }

    public boolean getLandscapeFullscreen() {
        return LANDSCAPE_FULLSCREEN.get();
    }

    private static void showSoftInputView() {
    }

    public void hideSoftInputView() {
        // The local keyboard alone is hidden. The check matters only before initIME, while no edit
        // text exists yet.
        if (getImeEditText() != null) {
            imeEditText.hideKeyboardLocal();
        }
    }

    /**
     * Holder idiom: INSTANCE is built on the first getInstance call, and class initialization
     * makes that creation happen only once.
     */
    private static class SoftInputHolder {
        private static final SoftInput INSTANCE = new SoftInput();
    }

    private SoftInput() {
    }
}
