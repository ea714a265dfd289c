package com.facebook.share.b;

/**
 * Stand-in for the social network's share content.
 */
public class a_2 {
}
