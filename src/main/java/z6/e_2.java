package z6;

public class e_2 {
    public final String a;

    public e_2(String uid) {
        a = uid;
    }
}
