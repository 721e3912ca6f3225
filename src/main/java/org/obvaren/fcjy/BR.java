/*
 * Holds data-binding property ids; only the catch-all id _all, value 0, exists.
 */
package org.obvaren.fcjy;

public class BR {
  public static final int _all = 0;
}
