/*
 * Binding resource ids for the user module; only _all, value 0, exists.
 */
package com.belbelio.user;

public class BR {
  public static final int _all = 0;
}
