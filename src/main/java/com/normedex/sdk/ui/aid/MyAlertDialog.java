/*
 * Full-screen loading dialog that closes itself after a delay and then notifies a callback.
 * dismissDelayed shows the loading layout, blocks cancelling and posts an End message. The handler
 * dismisses the dialog on End and calls sure() on the callback carried in that message. Begin,
 * Fail and Sucess messages are accepted but do nothing.
 */
package com.normedex.sdk.ui.aid;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.android.OpenMtaSDK.R;
import com.valsavia.dtxiaoting.DialogUtils;

public class MyAlertDialog extends AlertDialog {
    public Context context;

    public enum VMsg {
        Begin,
        End,
        Fail,
        Sucess,
    }

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int msgIndex = msg.what;
            if (msgIndex == VMsg.Begin.ordinal()) {

            } else if (msgIndex == VMsg.End.ordinal()) {
                dismiss();
                // The instanceof test also skips a null callback, so a dismissal without a
                // callback still works.
                if (msg.obj instanceof DialogUtils.DialogClickCallback) {
                    ((DialogUtils.DialogClickCallback) msg.obj).sure();
                }
            } else if (msgIndex == VMsg.Fail.ordinal()) {

            } else if (msgIndex == VMsg.Sucess.ordinal()) {

            }
        }
    };

    public MyAlertDialog(Context context) {
        super(context, R.style.MyAlertDialog);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void show() {
        showLoading(false);
    }

    public void showLoading(boolean fullscreen) {
        try {
            // The window type has to be set before super.show(), which is when the window is
            // added.
            if (fullscreen)
                getWindow().setType(WindowManager.LayoutParams.TYPE_TOAST);

            super.show();
            // Attributes and content are applied after showing, so the window fills the screen
            // with no decor padding. Any exception in this block is swallowed, and a failed show
            // leaves no trace.
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.gravity = Gravity.BOTTOM;
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
            getWindow().getDecorView().setPadding(0, 0, 0, 0);
            getWindow().setAttributes(attributes);


            View contentView = LayoutInflater.from(context).inflate(R.layout.xmta_mpd_loading_full, null);
            this.setContentView(contentView);
            TextView tv = contentView.findViewById(R.id.adTip);
        } catch (Exception ex) {
        }
    }

    public void dismissDelayed(boolean fullscreen, long delay, DialogUtils.DialogClickCallback callback) {
        try {
            showLoading(fullscreen);
            setCancelable(false);
            Message m = handler.obtainMessage(VMsg.End.ordinal());
            m.obj = callback;
            // Negative delays are clamped to 0, which still posts the message instead of
            // dismissing synchronously.
            handler.sendMessageDelayed(m, delay >= 0 ? delay : 0);
        } catch (Exception ex) {

        }
    }

    public void dismissWithCallback(DialogUtils.DialogClickCallback callback) {
        // Shortcut for a non-fullscreen loading dialog that dismisses after 800 ms.
        dismissDelayed(false, 800, callback);
    }
}
