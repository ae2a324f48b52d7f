package app.torvelin.view.group.deatil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Source retention only: the annotation disappears after compilation and cannot be read at
 * runtime.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface GroupDetailStatus {
    public static final int STATE_ZERO = 0;
    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;
    public static final int STATE_THREE = 3;
}
