package com.dalbenix.base.model.user;

/**
 * A notice of gonggao_list; no screen of this app reads its fields.
 */
public class SystemMessageInfo {
}
