/* Stand-in for the maker's RongCloud IM module: no IM service here, so there are never unread messages. */
package com.u1city.rongcloud;

import com.u1city.rongcloud.listener.UnreadCountListener;

public final class RongCloudManager {
    private static final RongCloudManager INSTANCE = new RongCloudManager();

    public static RongCloudManager getInstance() {
        return INSTANCE;
    }

    public void getUnreadCount(UnreadCountListener listener) {
        listener.onCount(0);
    }
}
