package c.g;

/**
 * Stand-in for the social network's profile: its id.
 */
public class S {
    public final String b;

    public S(String id) {
        this.b = id;
    }
}
