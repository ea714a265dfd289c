package app.animation.api;

/**
 * The callback every crop-view callback extends: a() reports a failure.
 */
public interface BaseController {
    void a();
}
