/*
 * Holds the app's C2D_MESSAGE permission name as a string constant.
 */
package com.solbero.locopiolet.exam;

public final class  Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="com.solbero.locopiolet.exam.permission.C2D_MESSAGE";
  }
}
