package android.app.ui;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.RequiresApi;

import com.android.OpenMtaSDK.R;
import com.normedex.sdk.ui.vo.FeedBackBean;
import com.normedex.sdk.utils.Spu;
import com.normedex.vvv.utils.AdSwitchUtils;
import com.valsavia.dtxiaoting.ServiceUtils;
import com.valsavia.dtxiaoting.AppContextHolder;
import com.valsavia.dtxiaoting.LogUtils;
import com.valsavia.dtxiaoting.AppUtils;
import com.valsavia.dtxiaoting.ResourceUtils;
import com.valsavia.dtxiaoting.StringHelper;
import com.valsavia.mta.util.XMBApi;
import com.valsavia.mta.util.XMBApiCallback;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Response;

public class FeedbackService extends Service {

    public static final String TAG = FeedbackService.class.getSimpleName();

    public static Timer timer = null;

    public long period = 10 * 60L;

    public int delay = 0;

    @SuppressLint("HandlerLeak")
    public final Handler handler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1001) {
                FeedBackBean data = (FeedBackBean) msg.obj;
                if (data != null && StringHelper.isNotEmpty(data.getContent())) {
                    showNotification(AppContextHolder.getAppContext(), data);
                }
            }
        }
    };

    public FeedbackService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        if (Spu.isConfigOn(TAG))
            LogUtils.d(TAG, "onBind....");
        return null;
    }

    /**
     * 初始化通知通道
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void createChannel(final NotificationManager notificationManager) {
        try {
            String channelId = "channel_id_badge";
            String channelName = StringHelper.defaultIfEmpty(ResourceUtils.getResourceString(AppContextHolder.getAppContext(), R.string.fb_notificationChannel_name), "消息通道名称");
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
            notificationChannel.setShowBadge(true);
            notificationChannel.enableLights(true);
            notificationChannel.enableVibration(true);
            String channelDescription = StringHelper.defaultIfEmpty(ResourceUtils.getResourceString(AppContextHolder.getAppContext(), R.string.fb_notificationChannel_description), "消息通道描述");
            notificationChannel.setDescription(channelDescription);
            notificationManager.createNotificationChannel(notificationChannel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void cleanNotification() {
        if (Spu.isConfigOn(TAG))
            LogUtils.d(TAG, "cleanNotification....");
        try {
            NotificationManager notificationManager = (NotificationManager) AppContextHolder.getAppContext().getSystemService(NOTIFICATION_SERVICE);
            if (notificationManager != null)
                notificationManager.cancelAll();
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            ServiceUtils.stopService(FeedbackService.class);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void cancelNotification() {
        if (Spu.isConfigOn(TAG))
            LogUtils.d(TAG, "cancelNotification....");
        try {
            NotificationManager notificationManager = (NotificationManager) AppContextHolder.getAppContext().getSystemService(NOTIFICATION_SERVICE);
            if (notificationManager != null)
                notificationManager.cancel(2001);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 弹出消息
     */
    public static void showNotification(Context context, FeedBackBean newFB) {
        try {
            Notification.Builder builder = new Notification.Builder(context);
            int smallRid = ResourceUtils.getResourceId(AppContextHolder.getAppContext(), "R.drawable.ic_launcher");
            if (smallRid <= 0) {
                smallRid = R.drawable.xmta_fb_news_notice;
            }
            Bitmap iconBmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.xmta_fb_news_kf);
            String appName = AppUtils.getAppName(context);
            String notificationTitle = StringHelper.defaultIfEmpty(ResourceUtils.getResourceString(AppContextHolder.getAppContext(), R.string.fb_notification_content_title), "新消息");

            Notification notification = builder
                    .setLargeIcon(iconBmp)
                    .setSmallIcon(smallRid)
                    .setTicker(appName)
                    .setContentTitle(notificationTitle)
                    .setContentText(newFB.getContent())
                    .setWhen(System.currentTimeMillis())
                    .setPriority(Notification.PRIORITY_DEFAULT)
                    .setAutoCancel(true)
                    .setOngoing(false)
                    .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                    .setContentIntent(PendingIntent.getActivity(context,
                            1,
                            new Intent(context, FeedbackUIV2.class),
                            PendingIntent.FLAG_CANCEL_CURRENT))
                    .build();
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createChannel(mNotificationManager);
                builder.setChannelId("channel_id_badge");
                notification = builder.build();
            }
            mNotificationManager.notify(2001, notification);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void addNotification() {
        if (Spu.isConfigOn(TAG))
            LogUtils.d(TAG, "addNotification....");
        try {
            if (!ServiceUtils.isServiceRunning(FeedbackService.class) && AdSwitchUtils.Sws.Fb_Period.flag) {
                Intent service = new Intent(AppContextHolder.getAppContext(), FeedbackService.class);
                AppContextHolder.getAppContext().startService(service);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        if (Spu.isConfigOn(TAG))
            LogUtils.d(TAG, "onCreate....");
    }

    @Override
    public void onDestroy() {
        if (Spu.isConfigOn(TAG))
            LogUtils.d(TAG, "onDestroy....");
        super.onDestroy();
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Spu.isConfigOn(TAG))
            LogUtils.d(TAG, "onStartCommand....");
        if (timer == null) {
            timer = new Timer();
        }


        try {
            period = Long.parseLong(AdSwitchUtils.Vs.fb_period.value);
            //如果小于两分钟，则设置为十分钟
            if (period < 120L) {
                period = 10 * 60L;
            }
        } catch (Exception ex) {
            period = 10 * 60L;
        }

        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (Spu.isConfigOn(TAG))
                    LogUtils.d(TAG, "onStartCommand.schedule-run....");
                XMBApi.queryFeedback(new XMBApiCallback<ArrayList<FeedBackBean>>() {
                    @Override
                    public void onFailure(Call call, Exception e) {
                        if (Spu.isConfigOn(TAG))
                            LogUtils.d(TAG, "onStartCommand.queryFeedback-onFailure....");
                    }

                    @Override
                    public void onResponse(ArrayList<FeedBackBean> newFBs, Call call, Response response) {
                        if (Spu.isConfigOn(TAG))
                            LogUtils.d(TAG, "onStartCommand.queryFeedback-onResponse....\n" + newFBs);
                        try {
                            if (FeedbackUIV2.hasNewNews(newFBs)) {
                                FeedBackBean latest = FeedBackBean.getMaxFB(newFBs);
                                handler.sendMessage(handler.obtainMessage(1001, latest));
                                // 更新最大的ID到本地
                                FeedbackUIV2.updateNewsMaxId(latest);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                });
            }
        }, delay, period * 1000L);
        return super.onStartCommand(intent, flags, startId);
    }
}
