/*
 * Holds app-wide constants: a shared-preference key, order types, order states, user type codes,
 * refresh and request codes, permission lists, image-selection limits and image item kinds. Many
 * values are written as shifts of TYPE_DEFAULT (1). Some names in different groups therefore share
 * a value: TYPE_ORDER_EMPTY and TYPE_EQUIPMENT are both 2, and TYPE_ORDER_ALLOCATE and
 * TYPE_TRANSPORTATION_DRIVER are both 4. A bare int therefore only makes sense together with the
 * group it was read as.
 */
package com.dalbenix.base;

import android.Manifest;

public class Constants {
    /**
     * MyJPushMessageReceiver.onRegister writes the registration id under this key.
     */
    public static final String SP_REGISTRATION_ID = "jpush_registration_id";

    public static final int TYPE_DEFAULT = 0x00000001;

    /**
     * Order types work out to HEAVY 1, EMPTY 2 (1 << 1), STOCK 3 and ALLOCATE 4 (1 << 2).
     */
    public static final int TYPE_ORDER_HEAVY = Constants.TYPE_DEFAULT;
    public static final int TYPE_ORDER_EMPTY = Constants.TYPE_DEFAULT << 1;
    public static final int TYPE_ORDER_STOCK = 3;
    public static final int TYPE_ORDER_ALLOCATE = Constants.TYPE_DEFAULT << 2;

    public static final int TYPE_TRANSPORTATION_DRIVER = Constants.TYPE_DEFAULT << 2;

    /**
     * Once the shifts are worked out (UNENTRANCE 1 << 1 = 2, ALLOCATED 1 << 2 = 4, OUT 1 << 3 =
     * 8), the order states run -1, 0, 1, 2 and on up to 12 with no gaps and no repeats.
     */
    public static final int TYPE_ORDER_STATE_CANCLE = -1;
    public static final int TYPE_ORDER_STATE_PENDING = 0;
    public static final int TYPE_ORDER_STATE_UNRECEIVE = 1;
    public static final int TYPE_ORDER_STATE_ALLOCATING = 3;
    public static final int TYPE_ORDER_STATE_ALLOCATED = TYPE_DEFAULT << 2;

    //按订单数据状态
    public static final int TYPE_ORDER_STATE_UNENTRANCE = TYPE_DEFAULT << 1;
    public static final int TYPE_ORDER_STATE_ENTRANCING = 5;
    public static final int TYPE_ORDER_STATE_ENTRANCED = 6;

    public static final int TYPE_ORDER_STATE_OUTING = 7;
    public static final int TYPE_ORDER_STATE_OUT = TYPE_DEFAULT << 3;

    public static final int TYPE_ORDER_STATE_SENDING = 9;
    public static final int TYPE_ORDER_STATE_SENED = 10;

    public static final int TYPE_ORDER_STATE_END = 11;

    public static final int TYPE_ORDER_STATE_EVALUATED = 12;

    public static final int TYPE_EQUIPMENT = Constants.TYPE_DEFAULT << 1;

    public static final int TYPE_TRANSPORTATION_MANAGER = 3;
    //进策协商或者用户类型判断
    public static final int TYPE_CRANE_DRIVER = 5;

    //刷新订单
    public static final int REFRESH_ORDER_LIST = 0x00003000;
    //刷新报销
    public static final int REFRESH_REIMBURSEMENT_LIST = 0x00003001;

    /**
     * These request codes are 4096, 4097 and 4098.
     */
    public static final int REQUEST_CODE_EXTERNAL_STORAGE = 0x00001000;
    public static final int REQUEST_CODE_IMAGE_CHOOSE = 0X00001001;
    public static final int REQUEST_CODE_IMAGE_WATERMARK = 0x00001002;
    public static final String[] PERMISSIONS_EXTERNAL_STORAGE = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * This list is the storage list plus the fine and coarse location permissions.
     */
    public static final String[] PERMISSIONS_IMAGE_WATERMARK = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    //目前图片选择支持的最大的数目
    public static final int MAX_IMAGE_SELECTED_NUMBER = 9;
    /**
     * With MAX_IMAGE_SELECTED_NUMBER, this bounds a selection to 1 through 9 images.
     */
    public static final int MIN_IMAGE_SELECTED_NUMBER = 1;

    public static final String SP_USER_INFO = "sp_user_info";

    /**
     * Shift binds tighter than |, so the kinds are 1 << 13 = 8192, then URL 8193, FILE 8194 and
     * ADD 8195. A kind is therefore the 8192 base with its low two bits picking one of four.
     */
    public static final int TYPE_IMAGE_URI = TYPE_DEFAULT << 13;
    public static final int TYPE_IMAGE_URL = TYPE_DEFAULT << 13 | 0x00000001;
    public static final int TYPE_IMAGE_FILE = TYPE_DEFAULT << 13 | 0x00000002;
    public static final int TYPE_IMAGE_ADD = TYPE_DEFAULT << 13 | 0x00000003;

    public static final String PROTOCOL_POLICY = "http://app.example/user/app/bangzhu_detail?id=1";
}
