/*
 * Handles callbacks from the push library for this app. On registration it stores the device's
 * registration id in two places. When a notification arrives, it may play a remote reminder sound.
 * When an order notification is tapped, it opens the order detail screen. Both notification
 * callbacks parse the same JSON extras string into a MessageExtras, and both return early when
 * that string is null or empty. Each sound gets its own MediaPlayer, which a Handler task on the
 * calling thread stops and releases later.
 */
package com.belbelio.xiangdaxia.cranedriver;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.belbelio.order.OrderDetailActivity;
import com.dalbenix.base.ui.base.BaseApplication;
import com.dalbenix.base.utils.GsonUtil;
import com.dalbenix.base.utils.SpUtil;

import java.io.IOException;

import timber.log.Timber;

import static com.dalbenix.base.Constants.SP_REGISTRATION_ID;

public class MyJPushMessageReceiver extends JPushMessageReceiver {
    /**
     * Reassigned on every voice-reminder arrival, so it only ever points at the newest player; the
     * catch block below releases a failed player through it.
     */
    private MediaPlayer mediaPlayer;

    @Override
    public void onConnected(Context context, boolean connected) {
        super.onConnected(context, connected);
        Timber.d("onConnected==" + connected);
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        super.onRegister(context, registrationId);
        Timber.d("onRegister==" + registrationId);
        // The id goes both to the application singleton, for in-memory use, and to SpUtil under
        // SP_REGISTRATION_ID. That constant is passed as the argument to get and also used as the
        // key.
        BaseApplication.getInstance().setRegistrationID(registrationId);
        SpUtil.get(SP_REGISTRATION_ID).putString(SP_REGISTRATION_ID, registrationId);
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage);
        Timber.d("onNotifyMessageArrived==" + notificationMessage.toString());
        String notificationExtras = notificationMessage.notificationExtras;
        if (TextUtils.isEmpty(notificationExtras)) {
            Timber.d("onNotifyMessageArrived==notificationExtras is null");
            return;
        }

        // Every field of MessageExtras is read from the extras JSON; an int key that is missing
        // stays 0.
        MessageExtras messageExtras = GsonUtil.jsonToObject(notificationExtras, MessageExtras.class);
        // Only is_voice_reminder == 1 plays a sound. For example, extras with is_voice_reminder 0,
        // 2 or no such key do nothing.
        if (messageExtras.isVoiceReminder()) {
            mediaPlayer = new MediaPlayer();
            try {
                // Plays on the music stream, so the media volume controls how loud the reminder
                // is.
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setDataSource("http://app.example/upload/default/images/new_order_tixing.mp3");
                // prepareAsync() loads the remote file off this thread; the sound starts once it is
                // ready.
                mediaPlayer.setOnPreparedListener(mp -> {
                    // The guard keeps a second start from running if the player is already
                    // playing.
                    if (!mp.isPlaying()) {
                        mp.start();
                    }
                });
                mediaPlayer.prepareAsync();

                // stop the player of this notification, not a later one
                MediaPlayer player = mediaPlayer;
                // Stops and releases this player 12 seconds (1000 * 12 ms) after the notification,
                // whether or not the sound has loaded, failed or finished; stop() is only valid
                // while it plays.
                new Handler().postDelayed(() -> {
                    if (player.isPlaying())
                        player.stop();
                    player.release();
                }, 1000 * 12);
            } catch (IOException e) {
                // Only setDataSource in this block declares IOException, so this exception is
                // thrown before postDelayed is reached. That makes this the one release of the
                // failed player.
                e.printStackTrace();
                mediaPlayer.release();
            }

        }

    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageOpened(context, notificationMessage);
        Timber.d("onNotifyMessageOpened==" + notificationMessage.toString());
        String notificationExtras = notificationMessage.notificationExtras;
        if (TextUtils.isEmpty(notificationExtras)) {
            Timber.d("onNotifyMessageOpened==notificationExtras is null");
            return;
        }
        // The tap is parsed again from the notification's own extras; nothing is carried over from
        // the arrival callback.
        MessageExtras messageExtras = GsonUtil.jsonToObject(notificationExtras, MessageExtras.class);
        // Only order_type 1 opens a screen. For example, 0, 2 or a missing key (read as 0) leaves
        // the tap with no action.
        int order_type = messageExtras.getOrder_type();
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        if (order_type == 1) {
            intent.setClass(context, OrderDetailActivity.class);
            // These key names are the contract with OrderDetailActivity: value_id goes out as
            // order_id and opera_id as ruchu_id.
            bundle.putString("order_id",messageExtras.getValue_id());
            bundle.putString("ruchu_id",messageExtras.getOpera_id());
            // opera_type is passed on unchanged as an int, unlike the two ids, which are strings.
            bundle.putInt("opera_type",messageExtras.getOpera_type());
            intent.putExtras(bundle);
            // A receiver's context is no activity, so the screen needs a task of its own.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Mirrors the extras JSON whose sample keys are listed below. isVoiceReminder turns the int
     * flag into a boolean, and the other getters return the raw values.
     */
    class MessageExtras {

        /**
         * is_voice_reminder : 1
         * order_type : 1
         * value_id : MDIy
         * opera_id : MDIy
         * opera_type : 1
         */

        private int is_voice_reminder;
        private int order_type;
        private String value_id;
        private String opera_id;
        private int opera_type;

        public boolean isVoiceReminder() {
            // True only for exactly 1; every other value counts as no reminder.
            return (is_voice_reminder == 1);
        }

        public void setIs_voice_reminder(int is_voice_reminder) {
            this.is_voice_reminder = is_voice_reminder;
        }

        public int getOrder_type() {
            return order_type;
        }

        public void setOrder_type(int order_type) {
            this.order_type = order_type;
        }

        public String getValue_id() {
            return value_id;
        }

        public void setValue_id(String value_id) {
            this.value_id = value_id;
        }

        public String getOpera_id() {
            return opera_id;
        }

        public void setOpera_id(String opera_id) {
            this.opera_id = opera_id;
        }

        public int getOpera_type() {
            return opera_type;
        }

        public void setOpera_type(int opera_type) {
            this.opera_type = opera_type;
        }
    }
}
