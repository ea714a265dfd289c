package app.animation.api;

import com.isseiaoki.simplecropview.callback.Callback;

/**
 * Adds no methods; implementers need only what Callback declares.
 */
public interface FadeController extends Callback {}
