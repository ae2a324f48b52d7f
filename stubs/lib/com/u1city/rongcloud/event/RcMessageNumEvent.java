/* Stand-in for the maker's RongCloud IM module: the event posted when the unread count changes. */
package com.u1city.rongcloud.event;

public class RcMessageNumEvent {
}
