// Stand-in for cn.jpush.android.api.NotificationMessage of the JPush SDK (cn.jiguang.sdk, not served
// by any registry): the notification handed to JPushMessageReceiver, with its extras JSON.
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{notificationExtras='" + notificationExtras + "'}";
    }
}
