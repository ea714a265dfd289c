package app.crop;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.album.FileGridAdapter;
import app.dialog.GlobalData;

import com.pelnozo.icon.design.creator.graphics.maker.LogoMakerApplicationClass;
import com.pelnozo.icon.design.creator.graphics.maker.R;
import com.pelnozo.icon.design.creator.graphics.maker.activity.FullScreenImageActivity;
import com.pelnozo.icon.design.creator.graphics.maker.activity.MyPhotosActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * The All tab of My photos: every saved design, newest first, in a three-column grid. A tap opens
 * the design full screen, after an interstitial when one is shown; delete all asks first.
 */
public class AllPhotosFragment extends Fragment implements View.OnClickListener {
    public static RecyclerView recyclerView;
    public FileGridAdapter fileAdapter;
    public ImageView deleteButton;
    /** The tapped design's position in the grid. */
    public int selectedPosition;
    public final ArrayList<File> files = new ArrayList<>();
    public final ArrayList<File> selectedFiles = new ArrayList<>();
    public View contentView, emptyView;

    public static AllPhotosFragment newInstance() {
        AllPhotosFragment fragment = new AllPhotosFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favourite, container, false);
        recyclerView = view.findViewById(R.id.rcv_images);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        contentView = view.findViewById(R.id.rl_my_photos);
        emptyView = view.findViewById(R.id.ll_no_photos);
        deleteButton = getActivity().findViewById(R.id.iv_all_delete);
        deleteButton.setOnClickListener(this);
        fileAdapter = new FileGridAdapter(getActivity(), files, new ResultHolder(this));
        recyclerView.setAdapter(fileAdapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        GlobalData.fromFragment = "MyPhotosFragment";
        updateFileList(this);
        fileAdapter.notifyDataSetChanged();
    }

    /** Delete all: every design is selected, then the dialog asks. */
    @Override
    public void onClick(View view) {
        selectedFiles.clear();
        selectedFiles.addAll(files);
        new AlertDialog.Builder(getActivity(), R.style.MyAlertDialog)
                .setMessage("Are you sure want to delete all photos ?")
                .setPositiveButton("Yes", new DeleteImagesClickListener(this))
                .setNegativeButton("No", new CancelClickListener(this))
                .show();
    }

    /** Lists the save folder again, as My photos does, and shows the grid or the empty view. */
    public static void updateFileList(AllPhotosFragment fragment) {
        ((MyPhotosActivity) fragment.getActivity()).loadPhotos();
        fragment.files.clear();
        fragment.files.addAll(MyPhotosActivity.photoFiles);
        fragment.contentView.setVisibility(fragment.files.isEmpty() ? View.GONE : View.VISIBLE);
        fragment.emptyView.setVisibility(fragment.files.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** Opens the tapped design, after an interstitial when one is allowed and shown. */
    public static void showAdThenOpen(AllPhotosFragment fragment) {
        if (GlobalData.isAdsEnabled(fragment.getContext()) && LogoMakerApplicationClass.instance.showInterstitialAd()) {
            LogoMakerApplicationClass.interstitialAd.setAdListener(new AppResetCallback(fragment));
        } else {
            clearSelection(fragment);
        }
    }

    /** Drops the selection and opens the tapped design full screen. */
    public static void clearSelection(AllPhotosFragment fragment) {
        fragment.selectedFiles.clear();
        GlobalData.fromFragment = "MyPhotosFragment";
        GlobalData.myPhotosPosition = fragment.selectedPosition;
        Intent intent = new Intent(fragment.getActivity(), FullScreenImageActivity.class);
        intent.putExtra("from", fragment.getActivity().getIntent().getStringExtra("from"));
        fragment.startActivity(intent);
        fragment.getActivity().overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }
}
