/*
 * Backs a ViewPager with a public fragment list that starts empty and is filled by callers after
 * construction. The page count, each page and each title are all looked up in that list by
 * position.
 */
package app.adapter.album;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class AlbumPagerAdapter extends FragmentPagerAdapter {

    // Fields
    public ArrayList<Fragment> fragments;

    // Constructor
    public AlbumPagerAdapter(FragmentManager fm) {
        super(fm);
        this.fragments = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The tab label is the fragment's toString() text, so a fragment that does not override it
        // shows its class name and hash.
        return fragments.get(position).toString().toString();
    }
}
