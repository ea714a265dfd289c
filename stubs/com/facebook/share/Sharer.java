package com.facebook.share;

/**
 * Stand-in for the social network's sharer type.
 */
public interface Sharer {
}
