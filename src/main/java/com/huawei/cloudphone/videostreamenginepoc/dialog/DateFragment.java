/*
 * Shows a dialog with a number input and, when confirmed, hands the entered minutes to the hosting
 * activity. The confirm handler casts the activity to DialogInputListener and passes the parsed
 * integer, or 0 for empty input. The cancel button has no listener and only closes the dialog.
 */
package com.huawei.cloudphone.videostreamenginepoc.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.huawei.cloudphone.videostreamenginepoc.R;

public class DateFragment extends DialogFragment {

    /**
     * The hosting activity must implement this, or the cast in the confirm handler throws
     * ClassCastException.
     */
    public  interface DialogInputListener{
        void onInputComplete(int min);
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        View inflateView = getActivity().getLayoutInflater().inflate(R.layout.count_down_time_view, null);
        AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());
        EditText inputEd = inflateView.findViewById(R.id.inputEditText);
        builder.setView(inflateView)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        DialogInputListener dialogInputListener = (DialogInputListener) getActivity();
                        // Only the empty case is handled; any text that is not a plain int makes
                        // parseInt throw NumberFormatException.
                        if (!inputEd.getText().toString().equals("")){
                            dialogInputListener.onInputComplete(Integer.parseInt(inputEd.getText().toString()));
                        }else {
                            dialogInputListener.onInputComplete(0);
                        }
                    }
                })
                .setNegativeButton("取消",null);

        return builder.create();
    }
}
