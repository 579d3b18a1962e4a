/*
 * Turns incoming Tencent IM messages into system notifications through one shared instance. init
 * must run first, because it stores the Context and NotificationManager that pushNotify uses.
 * onNewMsg serialises calls into pushNotify, which skips the user's own messages and builds a
 * notification whose tap opens MainActivity with index 3. Each notification is posted under a new
 * id.
 */
package com.ixvalio.xcplogistics.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import app.logging.LogUtil;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.ixvalio.xcplogistics.R;
import com.ixvalio.xcplogistics.ui.main.MainActivity;

import java.util.HashSet;

public class PushUtil {

    private static final String TAG = PushUtil.class.getSimpleName();

    private static int pushNum = 0;

    /**
     * Static counter starting at 1; each notification takes the current value and increments it.
     */
    protected static int notifyID = 1;
    protected static int notifyChatID;

    protected HashSet<String> fromUsers;
    protected HashSet<String> fromUserChats;

    protected int notificationNum = 0;
    protected int notificationChatNum = 0;

    protected NotificationManager notificationManager = null;

    private final int pushId = 1;// 消息通知栏标识
    private static  PushUtil instance = new PushUtil();
    private Context context;

    public PushUtil() {
        fromUsers = new HashSet<String>();
        fromUserChats = new HashSet<String>();
    }


    public void pushNotify(V2TIMMessage message, String descriptor) {
        if (message == null) {
            return;
        }
        if (message.isSelf()) {
            //过滤自己的消息
            return;
        } else {
            Intent notificationIntent = null;
            String title = "通知消息";
            String content = "";
            // Only custom-element messages supply text, namely their description with double
            // quotes stripped; any other type posts a notification with empty content.
            if(message!=null&& message.getElemType()== V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM){
                 content=message.getCustomElem().getDescription();
                 content =content.replaceAll("\"","");
            }
            LogUtil.logInfo("-----title通知消息content---"+content);
            notificationIntent = new Intent(context, MainActivity.class);
            notificationIntent.putExtra("index", 3);

            // This one id is both the PendingIntent request code and the notify id, so
            // notifications do not replace each other and FLAG_UPDATE_CURRENT touches only this
            // notification's own intent.
            int currentNotifyId = notifyID++;
            PendingIntent pendingIntent = PendingIntent.getActivity(context, currentNotifyId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            context.getPackageManager();
            Notification myNotify = null;
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "1")
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                    .setWhen(System.currentTimeMillis())
                    .setAutoCancel(true);

            builder.setContentTitle(title);
            builder.setTicker(content);
            builder.setContentText(content);
            builder.setContentIntent(pendingIntent);
            myNotify= builder.build();
            // 通知渠道需在发送通知前创建
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The channel id "1" must match the id given to the builder; recreating an
                // existing channel with the same values on each message changes nothing.
                NotificationChannel notificationChannel = new NotificationChannel("1",
                        "autopartswharf", NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.GREEN);
                notificationChannel.setShowBadge(true);
                notificationManager.createNotificationChannel(notificationChannel);
            }
            notificationManager.notify(currentNotifyId, myNotify);
        }
    }

    public void init(Context context){
        this.context=context;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * synchronized keeps concurrent calls from racing on notifyID. Any exception while building or
     * posting is printed and dropped, so it never reaches the caller.
     */
    public synchronized void onNewMsg(V2TIMMessage message,String descriptor) {
        try {
            pushNotify(message, descriptor);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static PushUtil getInstance() {
        return instance;
    }
}
