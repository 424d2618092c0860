/*
 * An edit text that hands the input method an RInputConnection wrapped around the framework's own
 * connection, so that input method calls are forwarded through OpenGLJniWrapper as well as applied
 * locally. It also hides the local soft keyboard, and hideKeyboardRemote additionally sends an IME
 * stop through DataPipe.
 */
package com.huawei.cloudgame.ime;

import android.content.Context;
import android.os.IBinder;
import android.util.AttributeSet;
import android.util.Log;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

import com.huawei.cloudgame.maincontrol.DataPipe;

public class REditText extends AppCompatEditText {
    private static final boolean DEBUG = true;

    /**
     * Holds the wrapper most recently handed out. It is cleared at the start of each
     * onCreateInputConnection call, so a null base connection makes that call return null.
     */
    private InputConnection inputConnection;


    public REditText(Context context) {
        super(context);
    }

    public REditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public REditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        inputConnection = null;
        InputConnection ic = super.onCreateInputConnection(outAttrs);
        if (ic != null) {
            // Fullscreen is true unless the IME_FLAG_NO_FULLSCREEN bit is set in the imeOptions
            // that super filled in. For example, with IME_ACTION_DONE alone it is true, and with
            // IME_FLAG_NO_FULLSCREEN added it is false.
            inputConnection = new RInputConnection(ic, this, (outAttrs.imeOptions & EditorInfo.IME_FLAG_NO_FULLSCREEN) == 0);
        }
        return inputConnection;
    }


    public void hideKeyboardRemote() {
        // Hides locally first, then sends the stop message.
        hideKeyboardLocal();
        DataPipe.getInstance().sendIMEStop();
        Log.e("RInputConnection", "Send ime stop");
    }

    public void hideKeyboardLocal() {
        if (DEBUG) {
            Log.e("RInputConnection", "Hide keyboard local.");
        }
        InputMethodManager imm = null;
        if (getContext().getSystemService(Context.INPUT_METHOD_SERVICE) instanceof InputMethodManager) {
            imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        // The window token is null while the view is not attached to a window, and then nothing is
        // hidden.
        IBinder token = getWindowToken();
        if (token != null && imm != null) {
            imm.hideSoftInputFromWindow(token, 0);
        }
    }

}
