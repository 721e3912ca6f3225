/*
 * Exposes the app's JPUSH_MESSAGE permission name as a string constant for code.
 */
package org.obvaren.fcjy;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "org.obvaren.fcjy.permission.JPUSH_MESSAGE";
  }
}
