/*
 * Opens ToolsActivity for a tapped card row. It passes the row's orientation string and its
 * position as extras and records in EditorState whether the card counts as portrait.
 */
package app.adapter.album;

import android.content.Intent;
import android.view.View;

import com.pelnozo.icon.design.creator.graphics.maker.R;
import com.pelnozo.icon.design.creator.graphics.maker.activity.ToolsActivity;

import app.dialog.EditorState;

public class ToolsClickListener implements View.OnClickListener {
    public final int position;
    public final CardListAdapter adapter;

    public ToolsClickListener(CardListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Only positions 0 and 2 count as portrait; position 1 or 6, for example, stores false.
        EditorState.portrait = (position==0||position==2);
        Intent intent = new Intent(adapter.activity, ToolsActivity.class);
        intent.putExtra("Orientation", adapter.orientations.get(position));
        intent.putExtra("cardposition", position);
        adapter.activity.startActivity(intent);
        // Applied right after startActivity, so the right_in and left_out animations replace the
        // default transition into ToolsActivity.
        adapter.activity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
        // This only asks the runtime for a collection; it may be ignored.
        System.gc();
    }
}
