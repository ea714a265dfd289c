package app.animation.api;

/**
 * Told when an image has been loaded into the crop view; a() reports that the load has ended.
 */
public interface c_2 extends BaseController {
}
