/*
 * Permission name strings for push messaging, grouped in a nested holder class and used wherever
 * these permissions are checked or declared.
 */
package app.torvelin;

public final class PushPermissions {
  public static final class Permission {
    public static final String PUSH_MESSAGE_PERMISSION = "app.torvelin.push.permission.MESSAGE";
    public static final String C2D_MESSAGE_PERMISSION = "app.torvelin.permission.C2D_MESSAGE";
    public static final String MIPUSH_RECEIVE_PERMISSION = "app.torvelin.permission.MIPUSH_RECEIVE";
  }
}
