/*
 * Binding resource ids for this module; only _all, with value 0, is declared.
 */
package com.belbelio.order;

public class BR {
  public static final int _all = 0;
}
