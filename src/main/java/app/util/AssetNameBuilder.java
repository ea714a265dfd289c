package app.util;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.RequestManager;

import java.util.List;

/**
 * Small helpers the screens share: building names, inflating rows, loading asset images and
 * colouring the crop screen's buttons.
 */
public class AssetNameBuilder {
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    /** Logs the list's size after the builder's text under the tag. */
    public static void logSize(List<?> list, StringBuilder builder, String tag) {
        builder.append(list.size());
        Log.e(tag, builder.toString());
    }

    /** A numbered file name: prefix, number, suffix, as "wood3.jpg". */
    public static String build(String prefix, int number, String suffix) {
        return prefix + number + suffix;
    }

    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }

    /** Starts a bitmap load of the folder in the builder plus the file name. */
    public static BitmapTypeRequest<String> loadBitmap(StringBuilder folder, String name, RequestManager requestManager) {
        folder.append(name);
        return requestManager.load(folder.toString()).asBitmap();
    }

    public static void setButtonColor(Fragment fragment, int colorRes, Button button) {
        button.setTextColor(ContextCompat.getColor(fragment.requireContext(), colorRes));
    }
}
