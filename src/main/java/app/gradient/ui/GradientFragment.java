/*
 * Builds a three-column grid of image asset names for one category and hands that list to
 * CollectionAdapter. onCreateView inflates the layout, reads the "pos" argument, and fills the
 * images list with names of the form prefix + number + ".png" for that category. Only after the
 * list is filled does it set the adapter, so the adapter is built on the finished list. Several
 * categories leave particular numbers out of their range. A pos that matches no branch leaves the
 * list as it was, which is empty for a newly created fragment.
 */
package app.gradient.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

import app.adapter.album.CollectionAdapter;

import com.pelnozo.icon.design.creator.graphics.maker.R;

import java.util.ArrayList;
import java.util.List;

public class GradientFragment extends Fragment {

    /**
     * Category index taken from the "pos" argument; it is 0 when the key is absent.
     */
    public int position;
    public RecyclerView recyclerView;

    /**
     * Name list given to the adapter. Each matched branch clears it before refilling, so a second
     * onCreateView on the same instance does not append duplicates.
     */
    public List<String> images = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragmnet_gradient, viewGroup, false);

        this.recyclerView = view.findViewById(R.id.rcView);
        // getArguments() must not be null here, so the fragment has to be created with an
        // arguments bundle; a missing "pos" key falls back to 0, the animal branch.
        this.position = getArguments().getInt("pos", 0);
        // Three columns, so the 48 animal names, for example, fill 16 rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        this.recyclerView.setLayoutManager(gridLayoutManager);
        gridLayoutManager.setAutoMeasureEnabled(true);
        // Turning off nested scrolling keeps the grid out of a parent's nested scroll, and a fixed
        // size tells RecyclerView that adapter changes do not resize the view itself.
        this.recyclerView.setNestedScrollingEnabled(false);
        this.recyclerView.setHasFixedSize(true);
        // Only asks for a garbage collection; the runtime may ignore the request. The same holds
        // for every later System.gc call.
        System.gc();
        // The "pos" argument selects which category's asset file names are listed
        int i = this.position;
        // Pos 0 skips this whole chain and reaches the final else with the animal names, while pos
        // 9 is handled by the else of the i != 9 test further down.
        if (i != 0) {
            if (i == 1) {
                this.images.clear();
                // Yields archi1.png to archi44.png, 44 names, in ascending order, which is the
                // order the grid shows them.
                for (int index = 1; index <= 44; index++) {
                    this.images.add("archi" + index + ".png");
                }
                System.gc();
                Runtime.getRuntime().freeMemory();
            } else if (i == 2) {
                this.images.clear();
                for (int index = 1; index <= 45; index++) {
                    images.add("art" + index + ".png");
                }
                System.gc();
                Runtime.getRuntime().freeMemory();
            } else if (i == 3) {
                this.images.clear();
                for (int index = 1; index <= 39; index++) {
                    images.add("automobile" + index + ".png");
                }
                System.gc();
                Runtime.getRuntime().freeMemory();
            } else if (i == 4) {
                this.images.clear();
                for (int index = 1; index <= 42; index++) {
                    images.add("ballone" + index + ".png");
                }
                System.gc();
                Runtime.getRuntime().freeMemory();
            } else if (i == 5) {
                this.images.clear();
                for (int index = 1; index <= 44; index++) {
                    // Number 33 is skipped, so bird gives 43 names: bird1 to bird32, then bird34
                    // to bird44.
                    if (index != 33) {
                        images.add("bird" + index + ".png");
                    }
                }
                System.gc();
                Runtime.getRuntime().freeMemory();
            } else if (i == 6) {
                this.images.clear();
                for (int index = 1; index <= 40; index++) {
                    images.add("camera" + index + ".png");
                }
                System.gc();
                Runtime.getRuntime().freeMemory();
            } else if (i == 7) {
                this.images.clear();
                for (int index = 1; index <= 47; index++) {
                    images.add("cupal" + index + ".png");
                }
                System.gc();
                Runtime.getRuntime().freeMemory();
            } else if (i == 8) {
                this.images.clear();
                for (int index = 1; index <= 37; index++) {
                    // Skipping 33 from 1 to 37 leaves 36 diamond names.
                    if (index != 33) {
                        images.add("diamond" + index + ".png");
                    }
                }
                System.gc();
                Runtime.getRuntime().freeMemory();
            } else if (i != 9) {
                if (i == 10) {
                    this.images.clear();
                    for (int index = 1; index <= 44; index++) {
                        // Skipping 33 leaves 43 educ names.
                        if (index != 33) {
                            images.add("educ" + index + ".png");
                        }
                    }
                    Runtime.getRuntime().freeMemory();
                    System.gc();
                } else if (i == 11) {
                    this.images.clear();
                    for (int index = 1; index <= 32; index++) {
                        images.add("elect" + index + ".png");
                    }
                    System.gc();
                    Runtime.getRuntime().freeMemory();
                } else if (i == 12) {
                    this.images.clear();
                    for (int index = 1; index <= 48; index++) {
                        images.add("even" + index + ".png");
                    }
                    // Unlike most branches, this one only asks for a garbage collection;
                    // freeMemory is still called once after the chain.
                    System.gc();
                } else if (i == 13) {
                    this.images.clear();
                    for (int index = 1; index <= 42; index++) {
                        images.add("fashion" + index + ".png");
                    }
                    System.gc();
                    Runtime.getRuntime().freeMemory();
                } else if (i == 14) {
                    this.images.clear();
                    for (int index = 1; index <= 30; index++) {
                        // Skipping 29 from 1 to 30 leaves 29 names: film1 to film28 plus film30.
                        if (index != 29) {
                            images.add("film" + index + ".png");
                        }
                    }
                    Runtime.getRuntime().freeMemory();
                    System.gc();
                } else if (i == 15) {
                    this.images.clear();
                    for (int index = 1; index <= 39; index++) {
                        // Leaving out 11, 12 and 17 from 39 numbers gives 36 finance names.
                        if (!(index == 12 || index == 17 || index == 11)) {
                            images.add("finance" + index + ".png");
                        }
                    }
                    System.gc();
                    Runtime.getRuntime().freeMemory();
                } else if (i == 16) {
                    this.images.clear();
                    for (int index = 1; index <= 36; index++) {
                        // Without 15 and 16, fitness has 34 names.
                        if (!(index == 15 || index == 16)) {
                            images.add("fitness" + index + ".png");
                        }
                    }
                    System.gc();
                    Runtime.getRuntime().freeMemory();
                } else if (i == 17) {
                    this.images.clear();
                    for (int index = 1; index <= 24; index++) {
                        // The loop stops at 24, so only 22, 23 and 24 can match this test, and the
                        // list holds food1 to food21, 21 names.
                        if (!(index == 22 || index == 23 || index == 24 || index == 25)) {
                            images.add("food" + index + ".png");
                        }
                    }
                    System.gc();
                    Runtime.getRuntime().freeMemory();
                } else if (i == 18) {
                    this.images.clear();
                    for (int index = 1; index <= 44; index++) {
                        images.add("glossery" + index + ".png");
                    }
                    System.gc();
                    Runtime.getRuntime().freeMemory();
                } else if (i == 19) {
                    this.images.clear();
                    for (int index = 1; index <= 44; index++) {
                        // Without 23 and 24, hospital has 42 names.
                        if (!(index == 23 || index == 24)) {
                            images.add("hospital" + index + ".png");
                        }
                    }
                    System.gc();
                    Runtime.getRuntime().freeMemory();
                } else if (i == 20) {
                    this.images.clear();
                    for (int index = 1; index <= 36; index++) {
                        images.add("hotel" + index + ".png");
                    }
                    System.gc();
                    Runtime.getRuntime().freeMemory();
                } else if (i == 21) {
                    this.images.clear();
                    for (int index = 1; index <= 33; index++) {
                        images.add("itcom" + index + ".png");
                    }
                    System.gc();
                    Runtime.getRuntime().freeMemory();
                } else if (i == 22) {
                    this.images.clear();
                    for (int index = 1; index <= 45; index++) {
                        images.add("legel" + index + ".png");
                    }
                    System.gc();
                    Runtime.getRuntime().freeMemory();
                } else if (i == 23) {
                    this.images.clear();
                    for (int index = 1; index <= 43; index++) {
                        images.add("paper" + index + ".png");
                    }
                    System.gc();
                    Runtime.getRuntime().freeMemory();
                } else if (i == 24) {
                    this.images.clear();
                    for (int index = 1; index <= 48; index++) {
                        images.add("resto" + index + ".png");
                    }
                    System.gc();
                    Runtime.getRuntime().freeMemory();
                } else if (i == 25) {
                    this.images.clear();
                    for (int index = 1; index <= 45; index++) {
                        images.add("service" + index + ".png");
                    }
                    System.gc();
                    Runtime.getRuntime().freeMemory();
                } else if (i == 26) {
                    this.images.clear();
                    for (int index = 1; index <= 44; index++) {
                        images.add("techno" + index + ".png");
                    }
                    System.gc();
                    Runtime.getRuntime().freeMemory();
                } else if (i == 27) {
                    this.images.clear();
                    for (int index = 1; index <= 25; index++) {
                        // Skipping 12 from 1 to 25 leaves 24 texttile names.
                        if (index != 12) {
                            images.add("texttile" + index + ".png");
                        }
                    }
                    System.gc();
                    Runtime.getRuntime().freeMemory();
                } else if (i == 28) {
                    this.images.clear();
                    for (int index = 1; index <= 37; index++) {
                        // Skipping 33 from 1 to 37 leaves 36 travel names.
                        if (index != 33) {
                            images.add("travel" + index + ".png");
                        }
                    }
                    System.gc();
                    Runtime.getRuntime().freeMemory();
                } else if (i == 29) {
                    this.images.clear();
                    for (int index = 1; index <= 49; index++) {
                        // Skipping 33 from 1 to 49 leaves 48 vehical names.
                        if (index != 33) {
                            images.add("vehical" + index + ".png");
                        }
                    }
                    System.gc();
                    Runtime.getRuntime().freeMemory();
                } else if (i == 30) {
                    this.images.clear();
                    for (int index = 1; index <= 45; index++) {
                        // In this branch and the next three, each name is also written to the
                        // error log under the tag "STRING", one entry per name, so 45 entries
                        // here.
                        String name = "Advocate" + index + ".png";
                        this.images.add(name);
                        Log.e("STRING", "initViewsActions: " + name);
                    }
                    System.gc();
                    Runtime.getRuntime().freeMemory();
                } else if (i == 31) {
                    this.images.clear();
                    for (int index = 1; index <= 45; index++) {
                        String name = "baby" + index + ".png";
                        this.images.add(name);
                        Log.e("STRING", "initViewsActions: " + name);
                    }
                    System.gc();
                    Runtime.getRuntime().freeMemory();
                } else if (i == 32) {
                    this.images.clear();
                    for (int index = 1; index <= 46; index++) {
                        String name = "beauty" + index + ".png";
                        this.images.add(name);
                        Log.e("STRING", "initViewsActions: " + name);
                    }
                    System.gc();
                    Runtime.getRuntime().freeMemory();
                } else if (i == 33) {
                    this.images.clear();
                    for (int index = 1; index <= 45; index++) {
                        String name = "business" + index + ".png";
                        this.images.add(name);
                        Log.e("STRING", "initViewsActions: " + name);
                    }
                    System.gc();
                    Runtime.getRuntime().freeMemory();
                } else if (i == 34) {
                    this.images.clear();
                    for (int index = 1; index <= 46; index++) {
                        // From here on the branches add the full range with no skipped numbers and
                        // no logging, for example 46 cartoon names.
                        this.images.add("cartoon" + index + ".png");
                    }
                    System.gc();
                    Runtime.getRuntime().freeMemory();
                } else if (i == 35) {
                    this.images.clear();
                    for (int index = 1; index <= 45; index++) {
                        this.images.add("festival" + index + ".png");
                    }
                    System.gc();
                    Runtime.getRuntime().freeMemory();
                } else if (i == 36) {
                    this.images.clear();
                    for (int index = 1; index <= 47; index++) {
                        this.images.add("music" + index + ".png");
                    }
                    System.gc();
                    Runtime.getRuntime().freeMemory();
                } else if (i == 37) {
                    this.images.clear();
                    for (int index = 1; index <= 44; index++) {
                        images.add("prop" + index + ".png");
                    }
                    System.gc();
                    Runtime.getRuntime().freeMemory();
                } else if (i == 38) {
                    this.images.clear();
                    for (int index = 1; index <= 47; index++) {
                        images.add("sport" + index + ".png");
                    }
                    // Here freeMemory comes before gc, and its returned value is discarded, as in
                    // every other branch.
                    Runtime.getRuntime().freeMemory();
                    System.gc();
                }
            } else {
                // Reached only for pos 9: drink1 to drink45 without drink33, 44 names.
                this.images.clear();
                for (int index = 1; index <= 45; index++) {
                    if (index != 33) {
                        images.add("drink" + index + ".png");
                    }
                }
                System.gc();
                Runtime.getRuntime().freeMemory();
            }
        } else {
            this.images.clear();
            // Reached for pos 0, which includes a missing "pos" key: animal1 to animal48, all 48
            // numbers.
            for (int index = 1; index <= 48; index++) {
                images.add("animal" + index + ".png");
            }
            System.gc();
        }
        // Runs for every pos, matched or not; the free-memory figure is not kept.
        Runtime.getRuntime().freeMemory();
        System.gc();
        // A new adapter is created each time the view is built, over the same list instance the
        // branch above filled.
        this.recyclerView.setAdapter(new CollectionAdapter(getContext(), this.images));
        return view;
    }
}
