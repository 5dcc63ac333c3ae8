package pt.nos.net.adapters.dashboard;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter for tabbed screens: each page is a fragment added with its tab title, in order.
 */
public class DashboardViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * Parallel lists: index i holds a page and its title, so both are only ever added to together.
     */
    private final List<Fragment> fragmentList = new ArrayList<>();
    private final List<String> fragmentTitleList = new ArrayList<>();

    public DashboardViewPagerAdapter(FragmentManager manager) {
        super(manager);
    }

    /**
     * Adds a page at the end; call before the adapter is set on the ViewPager.
     */
    public void addFragment(Fragment fragment, String title) {
        fragmentList.add(fragment);
        fragmentTitleList.add(title);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    /**
     * Returns the very instance that was added, so callers may cast it back to its type.
     */
    @Override
    public Fragment getItem(int position) {
        // Positions outside the added pages throw IndexOutOfBoundsException.
        return fragmentList.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A title is returned exactly as it was added, null included.
        return fragmentTitleList.get(position);
    }
}
