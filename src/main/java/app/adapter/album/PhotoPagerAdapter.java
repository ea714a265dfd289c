/*
 * Pages through a list of photo files. It inflates one pager_item per page and loads the file into
 * its zoomable image with Picasso. The inflated view is itself the key returned from
 * instantiateItem, so isViewFromObject compares by identity and destroyItem removes that same
 * object. A PhotoLoadCallback tied to the page's progress bar and image reports when loading
 * finishes.
 */
package app.adapter.album;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewpager.widget.PagerAdapter;

import com.pelnozo.icon.design.creator.graphics.maker.R;
import com.pelnozo.icon.design.creator.graphics.maker.widgets.TouchImageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.util.ArrayList;

public class PhotoPagerAdapter extends PagerAdapter {

    public Context context;
    public ArrayList<File> photoFiles;
    public LayoutInflater inflater;

    public PhotoPagerAdapter(Context context, ArrayList<File> photoPaths) {
        this.context = context;
        this.photoFiles = photoPaths;
        // The string is the value of Context.LAYOUT_INFLATER_SERVICE.
        this.inflater = (LayoutInflater) this.context.getSystemService("layout_inflater");
    }

    @Override
    public int getCount() {
        return this.photoFiles.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup tvp, int position) {
        // Inflated with attachToRoot false and added to the container further down, so the page
        // view is added exactly once.
        View itemView = this.inflater.inflate(R.layout.pager_item, tvp, false);
        TouchImageView finalPhotoView = itemView.findViewById(R.id.iv_my_photos);
        ProgressBar progressBar = itemView.findViewById(R.id.progressBar);
        Log.e("TAG", "Zoom===>" + finalPhotoView.getZoom());
        RequestCreator requestCreator = Picasso.with(this.context).load(this.photoFiles.get(position));
        // The transparent placeholder fills the image while the file loads.
        requestCreator.placeholder(R.drawable.transparent_background);
        requestCreator.into(finalPhotoView, new PhotoLoadCallback(this, progressBar, finalPhotoView));
        tvp.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires the root of pager_item to be a LinearLayout; any other root type
        // throws ClassCastException here.
        container.removeView((LinearLayout) object);
    }
}
