/*
 * Subclasses the push library's JCommonService without adding or overriding anything.
 */
package com.belbelio.xiangdaxia.cranedriver;

import cn.jpush.android.service.JCommonService;

public class MyJPushService extends JCommonService {
}
