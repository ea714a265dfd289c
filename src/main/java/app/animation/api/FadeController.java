package app.animation.api;

/**
 * Adds no methods; implementers need only what BaseController declares.
 */
public interface FadeController extends BaseController {}
