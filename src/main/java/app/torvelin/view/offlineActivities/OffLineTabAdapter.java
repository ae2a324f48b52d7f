/*
 * Supplies the fragments and tab titles for a ViewPager of offline-activity categories. setData
 * installs two lists that match by position, one of fragments and one of type beans for the
 * titles, and then tells the pager to rebuild. Until setData has been called the count is zero.
 */
package app.torvelin.view.offlineActivities;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import app.torvelin.model.javabean.offlineActivities.OffLineTypeBean;

import java.util.List;

public class OffLineTabAdapter extends FragmentPagerAdapter {

    private List<OffLineTypeBean> typeList;
    private List<Fragment> fragmentList;

    /**
     * The page count comes from fragmentList, but getPageTitle indexes typeList. For that reason
     * typeList needs at least as many entries as fragmentList.
     */
    public void setData(@NonNull List<OffLineTypeBean> typeList, List<Fragment> fragmentList) {
        this.typeList = typeList;
        this.fragmentList = fragmentList;
        // This notification makes the pager query getCount again and rebuild its tabs from the new
        // lists.
        notifyDataSetChanged();
    }

    public OffLineTabAdapter(FragmentManager fm, Context context) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        // A null list reports zero pages, so getItem and getPageTitle are not reached before
        // setData is called.
        if (fragmentList != null) {
            return fragmentList.size();
        }
        return 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return typeList.get(position).getTabName();
    }
}
