/*
 * Shows the magnetic field strength from the device's magnetic sensor and grades it into three
 * alert levels. initView calls initSensor, which looks up the manager and the default sensor.
 * onResume registers this activity as listener and onPause unregisters it, so readings arrive only
 * while the screen is in front. onSensorChanged throttles updates through lastSampleTime, and a
 * click on R.id.n9 opens TextListActivity.
 */
package com.valsavia.camerascaner.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.normedex.sdk.ui.BaseUtils;
import com.valsavia.camerascaner.base.BaseActivity;
import com.valsavia.dtxiaoting.VibratorHelper;
import com.yjwl.ftpds.R;

public class ScanManualActivity extends BaseActivity implements SensorEventListener {

    @BindView(R.id.kx)
    public TextView mSignalStrength;
    @BindView(R.id.nx)
    public TextView mTvState;
    @BindView(R.id.nb)
    public TextView mTvHint1;
    @BindView(R.id.nc)
    public TextView mTvHint2;


    // 传感器管理器
    public SensorManager sensorManager;

    //磁场传感器
    public Sensor magneticSensor;

    //上次检测时间
    public long lastSampleTime = 0;


    public ScanManualActivity() {
        super(R.layout.k,true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // 结束监听，释放资源
        if (null != sensorManager) {
            sensorManager.unregisterListener(this, magneticSensor);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // 监听磁场传感器
        if (null != sensorManager) {
            sensorManager.registerListener(this, magneticSensor,
                    SensorManager.SENSOR_DELAY_UI);
        }
    }


    @Override
    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    public void onSensorChanged(SensorEvent event) {
        //150ms刷新一次磁场值
        if (System.currentTimeMillis() - lastSampleTime > 150) {
            // 磁场
            float x = Math.abs(event.values[0]);
            float y = Math.abs(event.values[1]);
            float z = Math.abs(event.values[2]);

            // 磁场强度
            double magneticFieldVal = Math.sqrt(x * x + y * y + z * z);
            // Below 70 counts as normal, 70 up to 90 as suspicious, and 90 or more as strong,
            // which also vibrates on each accepted sample.
            if (magneticFieldVal < 70f) {
                mTvState.setText("未检测到异常信号");
                mTvState.setTextColor(ContextCompat.getColor(this, R.color.white));
                mSignalStrength.setTextColor(ContextCompat.getColor(this, R.color.b3));
            } else if (magneticFieldVal < 90f) {
                mTvState.setText("检测到可疑信号，请注意排查！");
                mTvState.setTextColor(ContextCompat.getColor(this, R.color.b4));
                mSignalStrength.setTextColor(ContextCompat.getColor(this, R.color.b4));
            } else {
                VibratorHelper.vibrate(50);
                mTvState.setText("检测到较强信号,请留意周围可疑物件！");
                mTvState.setTextColor(ContextCompat.getColor(this, R.color.b2));
                mSignalStrength.setTextColor(ContextCompat.getColor(this, R.color.b2));
            }

            // Two decimals in the default locale, so the decimal separator can vary by device.
            mSignalStrength.setText(String.format("%.2f", magneticFieldVal) + "μT");
            // Set only after an accepted reading, so events within 150 ms of it are dropped.
            lastSampleTime = System.currentTimeMillis();
        }

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @OnClick(R.id.n9)
    public void onViewClicked() {
        BaseUtils.startActivityByClass(TextListActivity.class);
    }


    /**
     * getDefaultSensor returns null on devices without a magnetic field sensor.
     */
    public final void initSensor() {
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        magneticSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
    }

    @Override
    public void initView() {
        setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.ct));
        initSensor();
    }
}
