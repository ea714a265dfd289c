package com.facebook;

/**
 * Stand-in for the social network's profile: its id.
 */
public class Profile {
    private final String id;

    public Profile(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
