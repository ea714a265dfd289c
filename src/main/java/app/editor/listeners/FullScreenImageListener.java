/*
 * Facebook callback made for the full-screen viewer; its constructor takes the viewer but stores
 * nothing.
 */
package app.editor.listeners;

import com.facebook.FacebookCallback;

import com.pelnozo.icon.design.creator.graphics.maker.activity.FullScreenImageActivity;

public class FullScreenImageListener implements FacebookCallback<Object> {
    public FullScreenImageListener(FullScreenImageActivity fullScreenImageActivity) {
    }
}
