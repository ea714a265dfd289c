package com.facebook.share.model;

/**
 * Stand-in for the social network's share content.
 */
public class ShareContent {
}
