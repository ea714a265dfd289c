package com.facebook;

/**
 * Stand-in for the social network's access token: no one signs in, so there is none.
 */
public class AccessToken {
}
