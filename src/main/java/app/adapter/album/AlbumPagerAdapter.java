package app.adapter.album;

import java.util.ArrayList;

/**
 * Pages come only from the fragments list, which starts empty, so the count is zero until callers
 * fill it.
 */
public class AlbumPagerAdapter extends b.j.a.z {

    // Fields
    public ArrayList<b.j.a.h> fragments;

    // Constructor
    public AlbumPagerAdapter(b.j.a.o fm) {
        super(fm);
        this.fragments = new ArrayList<>();
    }

    @Override
    public int a() {
        return fragments.size();
    }

    @Override
    public b.j.a.h c(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence a(int position) {
        // The page's text is whatever the fragment's toString() returns.
        return fragments.get(position).toString().toString();
    }
}
