/*
 * Hosts a full-screen camera preview with a tap-to-focus indicator. The layout resource is handed
 * to the base class constructor. initView builds a CameraView inside mCameraContainer, reads the
 * camera rotation once and creates one FocusCirceView that is reused for every tap. Each touch
 * asks the camera to focus at that point, then reattaches the circle to mContainer at the touch
 * position, animates it and removes it one second after the animation ends. The two bound buttons
 * either take a photo or close the screen.
 */
package com.valsavia.camerascaner.view.activity;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.valsavia.camerascaner.base.BaseActivity;
import com.valsavia.camerascaner.widget.cameraview.CameraView;
import com.valsavia.camerascaner.widget.cameraview.FocusCirceView;
import com.valsavia.dtxiaoting.AnimationEndListener;
import com.valsavia.dtxiaoting.CameraUtils;
import com.valsavia.dtxiaoting.StatusBarUtils;
import com.yjwl.ftpds.R;

public class CameraActivity extends BaseActivity {

    @BindView(R.id.c7)
    public LinearLayout mCameraContainer;
    @BindView(R.id.cl)
    public RelativeLayout mContainer;

    public CameraView cameraView;
    public int cameraRotation;
    public FocusCirceView focusView;
    public LinearLayout.LayoutParams focusLayoutParams;
    /**
     * Created with the activity and used only to delay removal of the focus circle.
     */
    public Handler handler;

    public CameraActivity() {
        super(R.layout.a);
        handler = new Handler();
    }

    @OnClick({R.id.bz, R.id.bl})
    public void onViewClicked(View view) {
        // The shutter does nothing until initCamera has created the preview.
        if (view.getId() == R.id.bz){
            if (cameraView != null) {
                cameraView.takePhoto(this);
            }
        }else if (view.getId() == R.id.bl) {
            finish();
        }
    }

    @Override
    public void initView() {
        initCamera();
    }

    public final void initCamera() {
        cameraView = new CameraView(this);
        // The same MATCH_PARENT params object is reused when the focus circle is added to
        // mContainer in onTouchEvent.
        focusLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mCameraContainer.addView(cameraView, focusLayoutParams);
        // Cached here and passed to every later focus request in onTouchEvent.
        cameraRotation = CameraUtils.getRotation();
        focusView = new FocusCirceView(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        cameraView.focusOnTouch(cameraRotation, event);
        if (focusView != null){
            // A quick second tap can arrive before the delayed removal has run, and addView throws
            // for a view that still has a parent, so the circle is detached first.
            ViewGroup parent = (ViewGroup) focusView.getParent();
            if (parent != null) {
                parent.removeView(focusView);
            }
            focusView.animate(focusView, new AnimationEndListener() {
                @Override
                public void onAnimationEnd(String tag) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // If a newer tap has already moved the circle, removeView finds no
                            // such child and leaves mContainer as it is.
                            mContainer.removeView(focusView);
                        }
                    }, 1000);
                }
            });
            // The status bar height is subtracted so the circle lands under the finger in
            // container space. For example, a tap at y=500 with a 72 px bar places it at y=428.
            focusView.setPosition(event.getX(), event.getY() - StatusBarUtils.getStatusBarHeight());
            mContainer.addView(focusView, focusLayoutParams);
        }
        return super.onTouchEvent(event);
    }
}
