/*
 * Fills GlobalData's promotion, featured, card and category lists from the bundled
 * promotions/feed.json resource, clearing each list just before refilling it. Any error, such as a
 * missing resource or key, stops the load and is logged, leaving the lists as far as they were
 * filled.
 */
package app.sdk;

import android.content.Context;
import android.util.Log;

import app.dialog.GlobalData;
import app.model.AppItem;
import app.model.ElementGroup;
import app.model.ImageItem;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.List;
import java.util.Scanner;

/**
 * Stand-in for the ad SDK's start-up, which also brings the cross-promotion feed: the promotion,
 * card and "more apps" lists are filled from the small data file promotions/feed.json.
 */
public class Initializer {
    public static void start(Context context) {
        try (InputStream in = Initializer.class.getClassLoader().getResourceAsStream("promotions/feed.json")) {
            JSONObject feed = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            GlobalData.moreAppItems.clear();
            apps(feed.getJSONArray("promotions"), GlobalData.moreAppItems);
            GlobalData.secondaryAppList.clear();
            apps(feed.getJSONArray("featured"), GlobalData.secondaryAppList);
            GlobalData.adItems.clear();
            JSONArray cards = feed.getJSONArray("cards");
            for (int i = 0; i < cards.length(); i++) {
                ImageItem card = new ImageItem();
                card.name = cards.getJSONObject(i).getString("name");
                card.imageUrl = cards.getJSONObject(i).getString("image");
                card.appUrl = cards.getJSONObject(i).getString("link");
                GlobalData.adItems.add(card);
            }
            GlobalData.primaryAppList.clear();
            JSONArray categories = feed.getJSONArray("categories");
            for (int i = 0; i < categories.length(); i++) {
                ElementGroup group = new ElementGroup();
                group.name = categories.getJSONObject(i).getString("name");
                apps(categories.getJSONObject(i).getJSONArray("apps"), group.items);
                GlobalData.primaryAppList.add(group);
            }
        } catch (Exception e) {
            Log.e("Initializer", "no promotion feed", e);
        }
    }

    private static void apps(JSONArray entries, List<AppItem> into) throws Exception {
        for (int i = 0; i < entries.length(); i++) {
            AppItem app = new AppItem();
            app.name = entries.getJSONObject(i).getString("name");
            app.packageName = entries.getJSONObject(i).getString("package");
            app.base64Image = entries.getJSONObject(i).getString("icon");
            into.add(app);
        }
    }
}
