/*
 * Stand-in for the app's Udesk customer-service wrapper (the Udesk SDK is not served): no customer-service
 * chat exists here, so there are never unread messages and there is no chat to open.
 */
package app.torvelin.sdk.udesk;

public final class UdeskManager {
    private static final UdeskManager INSTANCE = new UdeskManager();

    public static UdeskManager getInstance() {
        return INSTANCE;
    }

    public int getUnreadCount() {
        return 0;
    }

    public void openChat() {
    }
}
