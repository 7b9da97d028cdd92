package com.valsavia.dtxiaoting;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Loading / message dialog: a spinner or a message, and up to two buttons (left, right).
 */
public class LoadingDialog extends Dialog {

    private final TextView messageView;
    private final ProgressBar progress;
    private final Button left, right;

    public LoadingDialog(Context context) {
        this(context, null);
    }

    public LoadingDialog(Context context, String message) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        progress = new ProgressBar(context);
        messageView = new TextView(context);
        LinearLayout buttons = new LinearLayout(context);
        left = new Button(context);
        right = new Button(context);
        buttons.addView(left);
        buttons.addView(right);
        root.addView(progress);
        root.addView(messageView);
        root.addView(buttons);
        left.setVisibility(View.GONE);
        right.setVisibility(View.GONE);
        setContentView(root);
        setMessage(message);
    }

    public void setMessage(CharSequence message) {
        messageView.setText(message);
        messageView.setVisibility(message == null ? View.GONE : View.VISIBLE);
    }

    /** Message shown while loading; null keeps the current one. */
    public void setData(Object data) {
        if (data != null) setMessage(String.valueOf(data));
    }

    public void setLeftButton(String text, DialogClickListener listener) {
        setButton(left, text, listener);
    }

    public void setRightButton(String text, DialogClickListener listener) {
        setButton(right, text, listener);
    }

    private void setButton(Button button, String text, final DialogClickListener listener) {
        progress.setVisibility(View.GONE);
        button.setVisibility(text == null ? View.GONE : View.VISIBLE);
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) listener.onClick(v);
            }
        });
    }
}
