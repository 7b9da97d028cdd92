/*
 * Builds Android AlertDialogs from loosely typed arguments: title, message and button labels may
 * be string resource ids, strings or any object, and a null label leaves that part out. Most
 * helpers are thin wrappers that fill in defaults and end in popDialog, which creates the dialog
 * through createDialog, shows it and may enlarge the message text; showDialog and
 * createConfirmDialog return the dialog unshown. Button clicks are forwarded to a
 * DialogClickCallback, and ConfirmCallback is a base for it that needs only sure().
 */
package com.valsavia.dtxiaoting;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.widget.TextView;

import com.normedex.sdk.ui.BaseUtils;

public class DialogUtils {

    public static void showMessage(Context context, Object message) {
        // Concatenating with an empty string turns a null message into the text "null" rather than
        // dropping it, and the size -1 keeps the default text size.
        showAlertSized(context, "提示", "" + message, "关闭", -1);
    }

    public static AlertDialog showDialog(Context context, Object title, Object message,
                                         Object sure, Object neutral, Object cancel, DialogClickCallback callback) {
        // Returns the dialog without showing it, with autoDismiss and cancelAble both true, or
        // null if context is null.
        return createDialog(context, title, message, sure, neutral, cancel, callback, true, true);
    }

    public static void showAlert(Context context, Object title, Object message, Object button) {
        showAlertSized(context, title, message, button, -1);
    }

    public static void showAlertSized(Context context, Object title, Object message, Object button, float textSize) {
        // The single button goes in as the negative label with no callback, so clicking it only
        // closes the dialog.
        showDialogNoNeutral(context, title, message, null, button, null, textSize);
    }

    public static void showListDialog(Context context, Object title, String[] strings, Object button, DialogInterface.OnClickListener callback) {
        if (context != null) {
            String tit = getString(context, title);
            // A null title or button resolves to null and is then left out.
            String btn = getString(context, button);
            AlertDialog.Builder ad = new AlertDialog.Builder(context);
            if (tit != null) {
                ad.setTitle(tit);
            }
            if (strings != null) {
                ad.setItems(strings, callback);
            }
            if (btn != null) {
                // A null listener still closes the dialog on click, because AlertDialog buttons
                // dismiss by default.
                ad.setPositiveButton(btn, null);
            }
            ad.create().show();
        }
    }

    public static void showDialogWithButtons(Context context, Object title, Object message, Object sure,
                                             Object neutral, Object cancel, DialogClickCallback callback, float textSize) {
        // This path always auto-dismisses.
        showDialogSized(context, title, message, sure, neutral, cancel, callback, textSize, true);
    }

    public static void showDialogNoNeutral(Context context, Object title, Object message, Object sure,
                                           Object cancel, DialogClickCallback callback, float textSize) {
        showDialogWithButtons(context, title, message, sure, null, cancel, callback, textSize);
    }

    public static void showDialogSized(final Context context, Object title, Object message, Object sure,
                                       Object neutral, Object cancel, DialogClickCallback callback, float textSize, boolean autoDismiss) {
        // cancelAble is always true along this path.
        popDialog(context, title, message, sure, neutral, cancel, callback, textSize, autoDismiss, true);
    }


    public static void showSimpleDialog(final Context context, Object title, Object message,
                                        Object sure, Object cancel, DialogClickCallback callback) {
        // -1 keeps the default message text size.
        showDialogNoNeutral(context, title, message, sure, cancel, callback, -1);
    }

    public static AlertDialog createConfirmDialog(final Context context, Object title, Object message,
                                                  Object sure, Object cancel, DialogClickCallback callback) {
        return showDialog(context, title, message, sure, null, cancel, callback);
    }

    public static AlertDialog showConfirmDialog(final Context context, Object title, Object message,
                                                Object sure, Object cancel, DialogClickCallback callback) {
        // createDialog returns null on a null context, so the dialog is checked before show().
        AlertDialog dialog = createConfirmDialog(context, title, message, sure, cancel, callback);
        if (dialog != null) {
            dialog.show();
        }
        return dialog;
    }

    public static void showDebugInfo(final Context context, Object info) {
        if (context != null && info != null) {
            final String text = getString(context, info);
            // 12 is the smallest size popDialog applies; the sure button shares the text and the
            // neutral button copies it.
            showDialogWithButtons(context, "欢迎进入调试模式", "" + text, "分享", "复制", "关闭", new DialogUtils.ConfirmCallback() {
                @Override
                public void sure() {
                    BaseUtils.shareTextPlain(context, text);
                }

                @Override
                public void neutral() {
                    BaseUtils.copyTextWithToast(context, text);
                }
            }, 12);
        }
    }

    public static void popDialog(final Context context, Object title, Object message, Object sure,
                                 Object neutral, Object cancel, DialogClickCallback callback, final float textSize, boolean autoDismiss, boolean cancelAble) {
        AlertDialog dialog = createDialog(context, title, message, sure, neutral, cancel, callback, autoDismiss, cancelAble);
        if (dialog != null) {
            dialog.show();
            // Sizes below 12, including the -1 default, keep the theme's size. The message view
            // exists only after show(), so the lookup must come after it; a missing view throws
            // and is caught, and the dialog stays shown.
            if (textSize >= 12) {
                try {
                    TextView tv = dialog.findViewById(android.R.id.message);
                    float size = 12;
                    //设定一个最低的字体大小
                    size = textSize < size ? size : textSize;

                    // The size is in scale-independent pixels, so it follows the user's font
                    // scale.
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Reached when context was null, since createDialog returns null in that case.
            System.err.println(DialogUtils.class.getName() + "::popDialog is error...");
        }
    }

    public static String getString(Context context, Object object) {
        if (context == null || object == null) {
            return null;
        }
        String res = null;
        // An Integer is taken as a string resource id and looked up; an id that does not resolve
        // throws Resources.NotFoundException.
        if (object instanceof Integer) {
            res = context.getString((int) object);
        } else if (object instanceof String) {
            res = (String) object;
        } else if (object != null) {
            res = object.toString();
        }
        return res;
    }

    public static AlertDialog createDialog(Context context, Object title, Object message, Object sure,
                                           Object neutral, Object cancel, DialogClickCallback callback, boolean autoDismiss, boolean cancelAble) {
        // A null context yields null, which the showing helpers check before calling show().
        if (context == null) {
            return null;
        }
        String tit, msg, sur, neu, can;
        tit = getString(context, title);
        msg = getString(context, message);
        sur = getString(context, sure);
        neu = getString(context, neutral);
        can = getString(context, cancel);
        AlertDialog.Builder ad = new AlertDialog.Builder(context);
        // For each button, the callback's no-argument method runs first, then the overload with
        // the dialog and button index, and only then any dismiss.
        if (sur != null) {
            ad.setPositiveButton(sur,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (callback != null) {
                                callback.sure();
                                callback.sure(dialog, which);
                            }
                            if (autoDismiss) {
                                dialog.dismiss();
                            }
                        }
                    }
            );
        }
        if (neu != null) {
            ad.setNeutralButton(neu,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (callback != null) {
                                callback.neutral();
                                callback.neutral(dialog, which);
                            }
                            if (autoDismiss) {
                                dialog.dismiss();
                            }
                        }
                    }
            );
        }
        if (can != null) {
            ad.setNegativeButton(can,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (callback != null) {
                                callback.cancel();
                                callback.cancel(dialog, which);
                            }
                            if (autoDismiss) {
                                dialog.dismiss();
                            }
                        }
                    }
            );
        }
        AlertDialog dialog = ad.create();
        // The dialog is built without being shown; cancelAble controls whether a back press closes
        // it, and the title and message are set on the built dialog.
        dialog.setCancelable(cancelAble);
        if (tit != null) {
            dialog.setTitle(tit);
        }
        if (msg != null) {
            dialog.setMessage(msg);
        }
        return dialog;
    }

    /**
     * Receives button clicks from createDialog: each button calls its no-argument method and then
     * its (dialog, which) overload.
     */
    public interface DialogClickCallback {

        void sure();

        void cancel();

        void neutral();

        void sure(DialogInterface dialog, int which);

        void cancel(DialogInterface dialog, int which);

        void neutral(DialogInterface dialog, int which);

        void sure(Object object);

        void cancel(Object object);
    }

    /**
     * A base for callers that only care about the positive button: every other callback method is
     * an empty default, so only sure() must be written.
     */
    public static abstract class ConfirmCallback implements DialogClickCallback {
        @Override
        public abstract void sure();

        @Override
        public void cancel() {
        }

        @Override
        public void sure(DialogInterface dialog, int which) {
        }

        @Override
        public void cancel(DialogInterface dialog, int which) {
        }

        @Override
        public void neutral(DialogInterface dialog, int which) {
        }

        @Override
        public void neutral() {
        }

        @Override
        public void sure(Object info) {
        }

        @Override
        public void cancel(Object object) {
        }

        public void neutral(Object object) {
        }
    }

}
