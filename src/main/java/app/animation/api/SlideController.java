package app.animation.api;

import com.isseiaoki.simplecropview.callback.Callback;

/**
 * Adds no methods; implementers need only what Callback declares.
 */
public interface SlideController extends Callback {}
