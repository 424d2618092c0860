/*
 * Wraps an REditText's framework InputConnection and, for most editing calls, packs the call name
 * and its arguments into an ExtraDataProtocol, sends it with OpenGLJniWrapper.sendExtraData, then
 * applies the same call locally and reports true. Read calls such as the text around the cursor,
 * and a few commit calls, go straight to the wrapped connection without any message.
 * getExtractedText in fullscreen mode is the only round trip. It sends a request, then blocks on a
 * static queue that SoftInput's packet callback fills through dataEnQueue. The queue, lock and
 * condition are static, so they are shared by every instance. The first reply received is written
 * into the edit text, and later calls on the same instance return the local extracted text.
 */
package com.huawei.cloudgame.ime;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.CorrectionInfo;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputContentInfo;

import com.huawei.cloudgame.maincontrol.OpenGLJniWrapper;
import com.huawei.common.ExtraDataProtocol;

import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class RInputConnection implements InputConnection {
    private static final boolean DEBUG = false;
    private static final String TAG = "RInputConnection";
    /**
     * How long getExtractedText waits for the remote reply, as the framework waits for an input
     * method's own calls.
     */
    private static final long REPLY_TIMEOUT_MS = 2000;
    /**
     * FIFO shared by all connections and guarded by lock. dataDeQueue returns entries in arrival
     * order and does not match a reply to its request.
     */
    private static final Queue<ExtraDataProtocol> REPLIES = new LinkedList<>();
    private static Lock lock = new ReentrantLock();
    /**
     * Signalled once per enqueued entry, waking at most one waiting consumer.
     */
    private static Condition dataQueueCondition = lock.newCondition();
    private InputConnection inputConnection;
    private REditText editText;
    /**
     * Fixed at construction from REditText's no-fullscreen check. It gates getExtractedText and
     * the DONE handling in performEditorAction.
     */
    private boolean misfullscreen;
    /**
     * Per instance: REditText builds a new connection on each onCreateInputConnection, so each new
     * connection asks the remote side once.
     */
    private boolean firsttime;

    RInputConnection(InputConnection ic, REditText edit, boolean fullscreen) {
        inputConnection = ic;
        misfullscreen = fullscreen;
        editText = edit;
        firsttime = true;
        Log.e(TAG, "Create a RInputConnection. firsttime = " + firsttime);
    }

    /**
     * Producer side, called for both IME_CALL_INPUT_CONNECTION and reply packets. The entry is
     * appended and a waiter is signalled while the lock is held.
     */
    public static void dataEnQueue(ExtraDataProtocol extra) {
        lock.lock();
        try {
            REPLIES.add(extra);
            dataQueueCondition.signal();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public CharSequence getTextBeforeCursor(int length, int flags) {
        // The read calls here and below are answered from the local edit text only.
        return inputConnection.getTextBeforeCursor(length, flags);
    }

    @Override
    public CharSequence getTextAfterCursor(int length, int flags) {
        return inputConnection.getTextAfterCursor(length, flags);
    }

    @Override
    public CharSequence getSelectedText(int flags) {
        return inputConnection.getSelectedText(flags);
    }

    @Override
    public int getCursorCapsMode(int reqModes) {
        return inputConnection.getCursorCapsMode(reqModes);
    }

    @Override
    public ExtractedText getExtractedText(ExtractedTextRequest extractedTextRequest, int flags) {
        if (!misfullscreen) {
            // Outside fullscreen the method returns null without consulting the wrapped
            // connection.
            return null;
        }

        // The local result is fetched first, and its fields are then overwritten with the remote
        // values.
        ExtractedText result = inputConnection.getExtractedText(extractedTextRequest, flags);

        if (firsttime) {
            ExtraDataProtocol extra = new ExtraDataProtocol();
            // The request carries the request's flags, hintMaxChars, hintMaxLines and token, plus
            // the call's own flags.
            extra.setimecallinputii("getExtractedText", extractedTextRequest.flags, extractedTextRequest.hintMaxChars);
            extra.setimecallinputiii(extractedTextRequest.hintMaxLines, extractedTextRequest.token, flags);
            OpenGLJniWrapper.sendExtraData((byte) 8, extra);

            // waits at most REPLY_TIMEOUT_MS for the remote side's reply
            extra = dataDeQueue();
            // Null means no reply came in time or the wait was interrupted. The caller then gets
            // null and firsttime stays set, so the next call asks again.
            if (extra == null) {
                Log.e(TAG, "extra is null");
                return null;
            }

            result.text = extra.argString0;
            result.startOffset = extra.argInt1;
            result.selectionStart = extra.argInt2;
            result.selectionEnd = extra.argInt3;
            result.partialStartOffset = extra.argInt4;
            result.partialEndOffset = extra.argInt5;
            result.flags = extra.argInt6;

            // setExtractedText replaces the edit text's content and selection with the remote
            // values. Clearing firsttime afterwards means later calls return the local result with
            // no round trip.
            if (firsttime && inputConnection != null) {
                editText.setExtractedText(result);
                firsttime = false;
            }
        }
        return result;
    }

    /**
     * Consumer side: waits up to REPLY_TIMEOUT_MS until an entry is queued and returns the oldest
     * one. It returns null when the time runs out or when interrupted, and the interrupt status is
     * not restored.
     */
    public static ExtraDataProtocol dataDeQueue() {
        lock.lock();
        try {
            // The whole budget is kept in nanoseconds, and awaitNanos returns what is left, so
            // spurious wakeups do not extend the total wait. For example, waking after 500 ms with
            // the queue still empty leaves about 1.5 s.
            long nanos = TimeUnit.MILLISECONDS.toNanos(REPLY_TIMEOUT_MS);
            while (REPLIES.isEmpty()) {
                if (nanos <= 0) {
                    return null;
                }
                nanos = dataQueueCondition.awaitNanos(nanos);
            }
            return REPLIES.remove();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
            lock.unlock();
        }
        return null;
    }

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        // Common pattern: the remote side is told first, then the call is applied locally, and
        // true is returned whatever the local call reported.
        ExtraDataProtocol extra = new ExtraDataProtocol();
        extra.setimecallinputii("deleteSurroundingText", beforeLength, afterLength);
        OpenGLJniWrapper.sendExtraData((byte) 8, extra);
        inputConnection.deleteSurroundingText(beforeLength, afterLength);
        return true;
    }

    @Override
    public boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
        ExtraDataProtocol extra = new ExtraDataProtocol();
        extra.setimecallinputii("deleteSurroundingTextInCodePoints", beforeLength, afterLength);
        OpenGLJniWrapper.sendExtraData((byte) 8, extra);
        inputConnection.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
        return true;
    }

    @Override
    public boolean setComposingText(CharSequence charSequence, int newCursorPosition) {
        ExtraDataProtocol extra = new ExtraDataProtocol();
        // Only the plain string is sent, so any spans on the text stay local.
        extra.setIMECallInputSI("setComposingText", charSequence.toString(), newCursorPosition);
        OpenGLJniWrapper.sendExtraData((byte) 8, extra);
        inputConnection.setComposingText(charSequence, newCursorPosition);
        return true;
    }

    @Override
    public boolean setComposingRegion(int start, int end) {
        ExtraDataProtocol extra = new ExtraDataProtocol();
        extra.setimecallinputii("setComposingRegion", start, end);
        OpenGLJniWrapper.sendExtraData((byte) 8, extra);
        inputConnection.setComposingRegion(start, end);
        return true;
    }

    @Override
    public boolean finishComposingText() {
        ExtraDataProtocol extra = new ExtraDataProtocol();
        // The V variant carries only the call name, with no arguments.
        extra.setIMECallInputV("finishComposingText");
        OpenGLJniWrapper.sendExtraData((byte) 8, extra);
        inputConnection.finishComposingText();
        return true;
    }

    @Override
    public boolean commitText(CharSequence charSequence, int newCursorPosition) {
        ExtraDataProtocol extra = new ExtraDataProtocol();
        extra.setIMECallInputSI("commitText", charSequence.toString(), newCursorPosition);
        OpenGLJniWrapper.sendExtraData((byte) 8, extra);
        inputConnection.commitText(charSequence, newCursorPosition);
        return true;
    }

    @Override
    public boolean commitCompletion(CompletionInfo completionInfo) {
        // Completions and corrections are not sent to the remote side.
        return inputConnection.commitCompletion(completionInfo);
    }

    @Override
    public boolean commitCorrection(CorrectionInfo correctionInfo) {
        return inputConnection.commitCorrection(correctionInfo);
    }

    @Override
    public boolean setSelection(int start, int end) {
        ExtraDataProtocol extra = new ExtraDataProtocol();
        extra.setimecallinputii("setSelection", start, end);
        OpenGLJniWrapper.sendExtraData((byte) 8, extra);
        inputConnection.setSelection(start, end);
        return true;
    }

    @Override
    public boolean performEditorAction(int editorAction) {
        ExtraDataProtocol extra = new ExtraDataProtocol();
        extra.setIMECallInputI("performEditorAction", editorAction);
        OpenGLJniWrapper.sendExtraData((byte) 8, extra);
        // The action is only sent, not applied locally. In fullscreen, DONE ends landscape
        // fullscreen through SoftInput, which hides the local keyboard and sends an IME stop, but
        // only if the flag was still set.
        if ((misfullscreen) && (editorAction == EditorInfo.IME_ACTION_DONE)) {
            SoftInput.getInstance().setLandscapeFullscreen(false);
        }
        return true;
    }

    @Override
    public boolean performContextMenuAction(int id) {
        ExtraDataProtocol extra = new ExtraDataProtocol();
        extra.setIMECallInputI("performContextMenuAction", id);
        OpenGLJniWrapper.sendExtraData((byte) 8, extra);
        inputConnection.performContextMenuAction(id);
        return true;
    }

    @Override
    public boolean beginBatchEdit() {
        ExtraDataProtocol extra = new ExtraDataProtocol();
        extra.setIMECallInputV("beginBatchEdit");
        OpenGLJniWrapper.sendExtraData((byte) 8, extra);
        inputConnection.beginBatchEdit();
        return true;
    }

    @Override
    public boolean endBatchEdit() {
        ExtraDataProtocol extra = new ExtraDataProtocol();
        extra.setIMECallInputV("endBatchEdit");
        OpenGLJniWrapper.sendExtraData((byte) 8, extra);
        inputConnection.endBatchEdit();
        return true;
    }

    @Override
    public boolean sendKeyEvent(KeyEvent keyEvent) {
        ExtraDataProtocol extra = new ExtraDataProtocol();
        // Only the key code and action travel; other KeyEvent fields, such as the meta state, are
        // applied locally only.
        extra.setIMECallInputKeyEvent("sendKeyEvent", keyEvent.getKeyCode(), keyEvent.getAction());
        OpenGLJniWrapper.sendExtraData((byte) 8, extra);
        inputConnection.sendKeyEvent(keyEvent);
        return true;
    }


    @Override
    public boolean clearMetaKeyStates(int states) {
        return inputConnection.clearMetaKeyStates(states);
    }


    @Override
    public boolean reportFullscreenMode(boolean enabled) {
        ExtraDataProtocol extra = new ExtraDataProtocol();
        // The B variant carries the call name and one boolean.
        extra.setIMECallInputB("reportFullscreenMode", enabled);
        OpenGLJniWrapper.sendExtraData((byte) 8, extra);
        inputConnection.reportFullscreenMode(enabled);
        return true;
    }

    @Override
    public boolean performPrivateCommand(String action, Bundle data) {
        return inputConnection.performPrivateCommand(action, data);
    }

    @Override
    public boolean requestCursorUpdates(int cursorUpdateMode) {
        return inputConnection.requestCursorUpdates(cursorUpdateMode);
    }

    @Override
    public Handler getHandler() {
        return null;
    }

    @Override
    public void closeConnection() {
        // The close is only reported to the remote side and is not passed on to the wrapped
        // connection.
        ExtraDataProtocol extra = new ExtraDataProtocol();
        extra.setIMECallInputV("closeConnection");
        OpenGLJniWrapper.sendExtraData((byte) 8, extra);
    }

    @Override
    public boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle bundle) {
        return inputConnection.commitContent(inputContentInfo, flags, bundle);
    }
}
