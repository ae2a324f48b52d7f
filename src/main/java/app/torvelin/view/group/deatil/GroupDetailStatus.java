/*
 * Integer constants for group states, kept only in source as an annotation; the model compares
 * group status against STATE_NONE.
 */
package app.torvelin.view.group.deatil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface GroupDetailStatus {
    public static final int STATE_NONE = 0;
    public static final int STATE_ONGOING = 1;
    public static final int STATE_SUCCESS = 2;
    public static final int STATE_FAILED = 3;
}
