// Stand-in for cn.jpush.android.service.JCommonService of the JPush SDK (cn.jiguang.sdk, not served
// by any registry): the service the SDK binds to; here it offers no binding.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
