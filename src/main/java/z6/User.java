package z6;

public class User {
    public final String a;

    public User(String uid) {
        a = uid;
    }
}
