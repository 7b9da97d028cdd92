package com.valsavia.dtxiaoting;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

/** A dialog with one text field; OK hands the text to the listener and leaves closing to it. */
public class InputDialog {

    public interface InputListener {
        void onInput(InputDialog dialog, String text);
    }

    public final AlertDialog dialog;
    public final EditText editText;

    public InputDialog(Activity activity, String title, String hint, String text, String ok, String cancel,
                       final InputListener listener) {
        editText = new EditText(activity);
        editText.setHint(hint);
        editText.setText(text);
        dialog = new AlertDialog.Builder(activity).setTitle(title).setView(editText)
                .setPositiveButton(ok, null).setNegativeButton(cancel, null).create();
        dialog.setOnShowListener(d -> dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(
                v -> listener.onInput(InputDialog.this, editText.getText().toString())));
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
