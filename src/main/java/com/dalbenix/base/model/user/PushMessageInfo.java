package com.dalbenix.base.model.user;

/**
 * A push message of jpush_list; no screen of this app reads its fields.
 */
public class PushMessageInfo {
}
