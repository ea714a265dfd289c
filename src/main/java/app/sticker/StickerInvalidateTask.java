/*
 * Runnable whose run just calls invalidate on the StickerView captured at construction.
 */
package app.sticker;

import com.pelnozo.icon.design.creator.graphics.maker.stickerView.StickerView;

public class StickerInvalidateTask implements Runnable {

    public final StickerView view;

    public StickerInvalidateTask(StickerView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.invalidate();
    }

}
