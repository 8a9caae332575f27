/*
 * Calls MyJPushMessageReceiver's callbacks as the push library would, with NotificationMessage
 * objects whose extras are JSON strings. The tests cover three things: a registration id landing
 * in BaseApplication and shared preferences, only voice-reminder messages creating a MediaPlayer,
 * and which opened notifications start OrderDetailActivity. The Session rule runs a replacement
 * server logged out. Only the order test logs in, since the detail screen loads its order from
 * that server.
 */
package com.belbelio.xiangdaxia.cranedriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.belbelio.order.OrderDetailActivity;
import com.belbelio.order.R;
import com.dalbenix.base.Constants;
import com.dalbenix.base.ui.base.BaseApplication;
import com.dalbenix.base.utils.SpUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.NotificationMessage;

/**
 * The test plays the push service: it calls the receiver's callbacks as the service would.
 */
@RunWith(RobolectricTestRunner.class)
public class MyJPushMessageReceiverTest {
    /**
     * The receiver plays this address; registering media info for it lets ShadowMediaPlayer
     * prepare it without any network.
     */
    private static final String REMINDER = "http://app.example/upload/default/images/new_order_tixing.mp3";
    private final Application app = RuntimeEnvironment.getApplication();
    private final MyJPushMessageReceiver receiver = new MyJPushMessageReceiver();
    @Rule
    public final AppTestSupport.Session session = new AppTestSupport.Session(false);

    private static NotificationMessage message(String extras) {
        NotificationMessage message = new NotificationMessage();
        message.notificationExtras = extras;
        return message;
    }

    @Test
    public void registrationIdIsKept() {
        receiver.onRegister(app, "reg-42");
        assertEquals("reg-42", BaseApplication.getInstance().getRegistrationID());
        assertEquals("reg-42", SpUtil.get(Constants.SP_REGISTRATION_ID).getString(Constants.SP_REGISTRATION_ID));
    }

    @Test
    public void voiceReminderPlaysOnlyWhenAsked() {
        // MediaInfo(3000, 5000) gives a 3 s duration and a 5 s preparation delay in fake looper
        // time.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(REMINDER), new ShadowMediaPlayer.MediaInfo(3000, 5000));
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            // ASSERT makes any call made in a wrong player state throw, so a start, stop or
            // release at the wrong time fails the test.
            shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
            players.add(shadow);
        });

        // Null extras and is_voice_reminder 0 both leave the player list empty.
        receiver.onNotifyMessageArrived(app, message(null));
        receiver.onNotifyMessageArrived(app, message("{\"is_voice_reminder\":0,\"order_type\":1}"));
        assertTrue(players.isEmpty());

        receiver.onNotifyMessageArrived(app, message("{\"is_voice_reminder\":1,\"order_type\":1}"));
        assertEquals(1, players.size());
        assertEquals(DataSource.toDataSource(REMINDER), players.get(0).getDataSource());
        // the callback does not wait for the 5 s load; the sound starts once loaded, is released later
        assertEquals(ShadowMediaPlayer.State.PREPARING, players.get(0).getState());
        // 5 s of idling ends the preparation delay, so the player has started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        // 5 s plus 7 s brings the total to 12 s after the callback, by which time the player is
        // released.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());

        // a sound still loading after 12 s is released without being stopped
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(REMINDER), new ShadowMediaPlayer.MediaInfo(3000, 20000));
        // This MediaInfo replaces the first one for the same source with a 20 s delay.
        // players.get(1) is therefore still preparing when the 12 s have passed.
        receiver.onNotifyMessageArrived(app, message("{\"is_voice_reminder\":1}"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        assertEquals(ShadowMediaPlayer.State.END, players.get(1).getState());
    }

    @Test
    public void openedOrderNotificationOpensThatOrder() throws Exception {
        // Logs in so that the detail screen's order request is accepted.
        AppTestSupport.login();
        // order_type 1 with a value_id starts OrderDetailActivity for that order.
        receiver.onNotifyMessageOpened(app, message("{\"order_type\":1,\"value_id\":\"1013\",\"opera_id\":\"5013\",\"opera_type\":2}"));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), intent.getComponent().getClassName());

        // Opened by hand from the started intent; the container number fills in once the order
        // arrives from the server.
        OrderDetailActivity activity = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        TextView containerNumber = activity.findViewById(R.id.aet_container_number);
        AppTestSupport.idleUntil(() -> containerNumber.length() > 0);
        assertEquals("TGHU3320768", containerNumber.getText().toString());
        // The label of the first button follows the state of the order returned by the server.
        assertEquals("出场接单", ((TextView) activity.findViewById(R.id.atv_btn1)).getText().toString());
    }

    @Test
    public void otherNotificationOpensNothing() {
        // order_type 2 and empty extras both start nothing, so the shadow's queue returns null.
        receiver.onNotifyMessageOpened(app, message("{\"order_type\":2,\"value_id\":\"1013\",\"opera_id\":\"5013\"}"));
        receiver.onNotifyMessageOpened(app, message(""));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
