package z6;

/**
 * Identifies a user by an immutable uid string.
 */
public class User {
    public final String uid;

    public User(String uid) {
        this.uid = uid;
    }
}
