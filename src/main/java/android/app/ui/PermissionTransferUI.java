package android.app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valsavia.dtxiaoting.PermissionHelper;
import com.valsavia.dtxiaoting.PermissionUtils;

import java.util.Arrays;

/**
 * Explains why permissions are needed before asking for them; with all of them granted the
 * listener runs at once.
 */
public class PermissionTransferUI {

    public static class PtVO {
        public String title;
        public int titleId;
        public int imgLogoID;
        public String content;
        public int cBgColor = Color.WHITE;
        public int cTextSize = 15;
        public int cTextColor = 0xff333333;
        public int cGravity = Gravity.CENTER;
        public String cancel;
        public String ok;

        public PtVO setTitle(String title) {
            this.title = title;
            return this;
        }

        public PtVO setTitle(int titleId) {
            this.titleId = titleId;
            return this;
        }

        public PtVO setImgLogoID(int imgLogoID) {
            this.imgLogoID = imgLogoID;
            return this;
        }

        public PtVO setContent(String content) {
            this.content = content;
            return this;
        }

        public PtVO setcBgColor(int cBgColor) {
            this.cBgColor = cBgColor;
            return this;
        }

        public PtVO setcTextSize(int cTextSize) {
            this.cTextSize = cTextSize;
            return this;
        }

        public PtVO setcTextColor(int cTextColor) {
            this.cTextColor = cTextColor;
            return this;
        }

        public PtVO setcGravity(int cGravity) {
            this.cGravity = cGravity;
            return this;
        }

        public PtVO setCancel(String cancel) {
            this.cancel = cancel;
            return this;
        }

        public PtVO setOk(String ok) {
            this.ok = ok;
            return this;
        }
    }

    public static void showPermissionTip(final Activity activity, PtVO vo, final String[] permissions,
                                         final PermissionHelper.PermissionListener listener) {
        if (PermissionUtils.hasPermissions(activity, permissions)) {
            listener.onGranted(Arrays.asList(permissions));
            return;
        }
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setBackgroundColor(vo.cBgColor);
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, 0);
        if (vo.imgLogoID != 0) {
            ImageView logo = new ImageView(activity);
            logo.setImageResource(vo.imgLogoID);
            layout.addView(logo);
        }
        TextView content = new TextView(activity);
        content.setText(vo.content);
        content.setTextSize(vo.cTextSize);
        content.setTextColor(vo.cTextColor);
        content.setGravity(vo.cGravity);
        layout.addView(content);
        new AlertDialog.Builder(activity)
                .setTitle(vo.titleId != 0 ? activity.getString(vo.titleId) : vo.title)
                .setView(layout)
                .setNegativeButton(vo.cancel, null)
                .setPositiveButton(vo.ok, (dialog, which) -> PermissionHelper.requestPermissions(activity, permissions, listener))
                .show();
    }
}
