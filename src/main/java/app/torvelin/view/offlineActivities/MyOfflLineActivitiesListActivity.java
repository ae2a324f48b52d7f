/*
 * Reuses the two-tab offline activities screen but opens on tab index 1, which the parent fills
 * with the user's own activities.
 */
package app.torvelin.view.offlineActivities;

/**
 * 我的活动：线下活动页，打开在我报名的活动标签
 */
public class MyOfflLineActivitiesListActivity extends OffLineActivitiesListActivity {
    @Override
    protected void initView() {
        super.initView();
        activitiesPager.setCurrentItem(1);
    }
}
