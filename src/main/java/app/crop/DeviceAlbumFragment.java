/*
 * Builds a two-column grid of photo albums from the device's image store. onCreateView attaches
 * PhotoAlbumAdapter to the albums vector, then queries all external images newest-first by
 * modification date. Each row becomes a FontVariant with the file path as name and the id as
 * weight, and is added to the FontFamily named after its bucket, or starts a new one. albumsName
 * mirrors the album names for lookups. When the query gives no rows, or fails before any album is
 * read, a placeholder view replaces the grid.
 */
package app.crop;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.album.PhotoAlbumAdapter;
import app.model.FontFamily;
import app.model.FontVariant;

import androidx.fragment.app.Fragment;

import com.pelnozo.icon.design.creator.graphics.maker.R;

import java.io.File;
import java.util.Iterator;
import java.util.Vector;

public class DeviceAlbumFragment extends Fragment {
    public PhotoAlbumAdapter adapter;
    /**
     * albums and albumsName grow together, one name per album in the same order, so
     * albumsName.contains tells whether a bucket already has an album.
     */
    public Vector<FontFamily> albums = new Vector<>();
    public Vector<String> albumsName = new Vector<>();

    public RecyclerView albumList;
    public LinearLayout noPhotoLayout;
    public GridLayoutManager layoutManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_photo, container, false);

        albumList = view.findViewById(R.id.rcv_album);
        noPhotoLayout = view.findViewById(R.id.iv_no_photo);
        this.layoutManager = new GridLayoutManager(getActivity(), 2);
        this.albumList.setLayoutManager(this.layoutManager);
        this.adapter = new PhotoAlbumAdapter(getActivity(), this.albums);
        this.albumList.setAdapter(this.adapter);


        try {
            String[] projection = new String[]{"bucket_display_name", "_data", "_id"};
            Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            // Every image row is read; the loop below groups them into albums by bucket name
            Cursor query = getActivity().getContentResolver()
                    .query(images, projection, null, null, "date_modified DESC");

            // A null cursor and an empty one both show the placeholder; close is called only when
            // a cursor exists.
            if (query == null || query.getCount() <= 0) {
                albumList.setVisibility(View.GONE);
                noPhotoLayout.setVisibility(View.VISIBLE);
                if (query != null) {
                    query.close();
                }
            } else {
                Log.i("DeviceImageManager", " query count=" + query.getCount());

                noPhotoLayout.setVisibility(View.GONE);
                albumList.setVisibility(View.VISIBLE);

                FontVariant photo;
                if (query.moveToFirst()) {
                    // Column indexes are looked up once, before the loop, since they are the same
                    // for every row.
                    int bucketColumn = query.getColumnIndex("bucket_display_name");
                    int dataColumn = query.getColumnIndex("_data");
                    int idColumn = query.getColumnIndex("_id");
                    do {
                        String albumName = query.getString(bucketColumn);
                        String photoPath = query.getString(dataColumn);
                        String photoId = query.getString(idColumn);

                        photo = new FontVariant();
                        photo.name = photoPath;
                        // The id string is parsed into an Integer; a value that isn't a number
                        // throws and ends the scan in the catch below.
                        photo.weight = Integer.valueOf(photoId);

                        if (this.albumsName.contains(albumName)) {
                            Iterator<FontFamily> it = this.albums.iterator();
                            while (it.hasNext()) {
                                FontFamily currentAlbum = it.next();
                                // Album names are unique, so the search stops at the first match
                                // whether or not the photo is kept.
                                if (currentAlbum.name.equals(albumName)) {
                                    // File.length() is 0 for an empty or missing file, so such
                                    // rows are logged and dropped.
                                    if (new File(photoPath).length() != 0) {
                                        currentAlbum.getVariants().add(photo);
                                        Log.i("DeviceImageManager", "A photo was added to album => " + albumName);
                                        break;
                                    } else {
                                        Log.e("initViewAction: ", "data --> " + photoPath + " size --> " + new File(photoPath).length());
                                        break;
                                    }
                                }
                            }
                        } else {
                            // A new album is made only for a non-empty file, so every album holds
                            // at least one photo, and a bucket whose files are all empty gets no
                            // album.
                            if (new File(photoPath).length() != 0) {
                                FontFamily album = new FontFamily();
                                Log.i("DeviceImageManager", "A new album was created => " + albumName);
                                album.name = albumName;
                                // Taken from the first kept photo, which, with the newest-first
                                // sort, is the bucket's most recently modified non-empty image.
                                album.sampleText = photo.getName();
                                album.getVariants().add(photo);
                                Log.i("DeviceImageManager", "A photo was added to album => " + albumName);
                                this.albums.add(album);
                                this.albumsName.add(albumName);
                            }
                        }

                        // Runs after every row, including rows that were dropped.
                        this.adapter.notifyDataSetChanged();
                    }
                    while (query.moveToNext());
                }
                query.close();
            }
        } catch (Exception e) {
            // Albums added before a failure stay in the list, and the grid stays visible when
            // there is at least one.
            e.printStackTrace();
            // With no album read, the placeholder shows instead of an empty grid.
            if (this.albums.isEmpty()) {
                albumList.setVisibility(View.GONE);
                noPhotoLayout.setVisibility(View.VISIBLE);
            }
        }
        return view;
    }

    /**
     * Attaches an empty argument Bundle; nothing in this class reads the arguments.
     */
    public static DeviceAlbumFragment newInstance() {
        Bundle args = new Bundle();
        DeviceAlbumFragment fragment = new DeviceAlbumFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
