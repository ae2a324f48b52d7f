/* Stand-in for the maker's RongCloud IM module: told the number of unread messages. */
package com.u1city.rongcloud.listener;

public interface UnreadCountListener {
    void onCount(int count);
}
