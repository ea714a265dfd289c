/*
 * Reacts to sticker events from the tools screen's StickerView, and on a click switches
 * ToolsActivity's static panels to match the clicked sticker's label: text stickers get the text
 * control bar, image stickers get the image edit panel, and other labels change nothing. The other
 * callbacks only log a deletion or do nothing.
 */
package app.editor.listeners;

import android.util.Log;
import android.view.View;

import app.dialog.EditorState;
import app.sticker.DrawableSticker;
import app.sticker.Sticker;

import com.pelnozo.icon.design.creator.graphics.maker.activity.ToolsActivity;
import com.pelnozo.icon.design.creator.graphics.maker.stickerView.StickerView;

public class StickerEventListener implements StickerView.StickerOperationListener {

    public StickerEventListener(ToolsActivity toolsActivity) {
    }

    // Shows the edit controls that match the type of the selected sticker
    @Override
    public void onStickerClicked(Sticker sticker) {

        // Every clicked sticker must be a DrawableSticker or this cast throws; a null label leaves
        // the panels untouched.
        if (((DrawableSticker) sticker).label != null) {

            if (!((DrawableSticker) sticker).label.equals("textSticker")) {

                // ImageSticker is the label set by ImageStickerLoadTarget.
                if (((DrawableSticker) sticker).label.equals("ImageSticker")) {

                    // If the image opacity slider is already on screen, it stays as the active
                    // panel and nothing else changes.
                    if (ToolsActivity.imageOpacityView.isShown()) {
                        ToolsActivity.imageOpacityView.setVisibility(View.VISIBLE);
                    } else {

                        // With hideBottomBar false the bottom bar stays visible; with it true a
                        // visible bar is hidden. setAnimation only attaches the animation, unlike
                        // the startAnimation calls below.
                        if (!EditorState.hideBottomBar) {
                            if (ToolsActivity.bottomBar.isShown()) {
                                ToolsActivity.bottomBar.setAnimation(ToolsActivity.bottomDownAnim);
                                ToolsActivity.bottomBar.setVisibility(View.VISIBLE);
                            }
                        } else if (ToolsActivity.bottomBar.isShown()) {
                            ToolsActivity.bottomBar.setAnimation(ToolsActivity.bottomDownAnim);
                            ToolsActivity.bottomBar.setVisibility(View.GONE);
                        }

                        // isShown checks keep each slide-up animation to panels that are actually
                        // changing state.
                        if (!ToolsActivity.editImageLayout.isShown()) {
                            ToolsActivity.editImageLayout.startAnimation(ToolsActivity.bottomUpAnim);
                            ToolsActivity.editImageLayout.setVisibility(View.VISIBLE);
                        }

                        if (!ToolsActivity.closeButton.isShown()) {
                            ToolsActivity.closeButton.startAnimation(ToolsActivity.bottomUpAnim);
                            ToolsActivity.closeButton.setVisibility(View.VISIBLE);
                        }

                        // Text, opacity and shadow panels are closed while the image panel is
                        // open.
                        if (ToolsActivity.bottomBarTextControl.isShown()) {
                            ToolsActivity.bottomBarTextControl.setVisibility(View.GONE);
                        }

                        if (ToolsActivity.opacityView.isShown()) {
                            ToolsActivity.opacityView.startAnimation(ToolsActivity.bottomDownAnim);
                            ToolsActivity.opacityView.setVisibility(View.GONE);
                        }

                        if (ToolsActivity.shadowView.isShown()) {
                            ToolsActivity.shadowView.startAnimation(ToolsActivity.bottomDownAnim);
                            ToolsActivity.shadowView.setVisibility(View.GONE);
                        }
                    }

                    return;
                } else {
                    // Any other label returns without changing panels.
                    return;
                }
            }

            // Text sticker path: the bottom bar slides away and the text control bar and close
            // button slide in.
            if (ToolsActivity.bottomBar.isShown()) {
                ToolsActivity.bottomBar.startAnimation(ToolsActivity.bottomDownAnim);
                ToolsActivity.bottomBar.setVisibility(View.GONE);
            }

            if (!ToolsActivity.bottomBarTextControl.isShown()) {
                ToolsActivity.bottomBarTextControl.startAnimation(ToolsActivity.bottomUpAnim);
                ToolsActivity.bottomBarTextControl.setVisibility(View.VISIBLE);
            }

            if (!ToolsActivity.closeButton.isShown()) {
                ToolsActivity.closeButton.setVisibility(View.VISIBLE);
                ToolsActivity.closeButton.startAnimation(ToolsActivity.bottomUpAnim);
            }

            // The image edit layout and image opacity slider are hidden while editing text.
            if (ToolsActivity.editImageLayout.isShown()) {
                ToolsActivity.editImageLayout.setVisibility(View.GONE);
            }

            if (ToolsActivity.imageOpacityView.isShown()) {
                ToolsActivity.imageOpacityView.startAnimation(ToolsActivity.bottomDownAnim);
                ToolsActivity.imageOpacityView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onStickerDeleted(Sticker sticker) {
        // Only logs the deleted sticker's drawable; this cast also requires a DrawableSticker.
        Log.e("DELETESTICKER", "onStickerDeleted: " + ((DrawableSticker) sticker).drawable);
    }

    @Override
    public void onStickerAdded(Sticker sticker) {

    }

    @Override
    public void onStickerDragFinished(Sticker sticker) {

    }

    @Override
    public void onStickerTouchedDown(Sticker sticker) {

    }

    @Override
    public void onStickerZoomFinished(Sticker sticker) {

    }
}
