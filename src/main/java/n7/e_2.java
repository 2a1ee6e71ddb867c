package n7;

public class e_2 {
    public long h() {
        return System.currentTimeMillis();
    }
}
