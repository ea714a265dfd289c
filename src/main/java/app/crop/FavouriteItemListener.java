/*
 * Adapter callback that only keeps a reference to the favourites fragment and adds no methods.
 */
package app.crop;

import app.adapter.album.ImageGridAdapter;

public class FavouriteItemListener implements ImageGridAdapter.ImageGridCallback {

    public final FavouriteFragment fragment;

    public FavouriteItemListener(FavouriteFragment favouriteFragment) {
        this.fragment = favouriteFragment;
    }
}
