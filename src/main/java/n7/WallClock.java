package n7;

public class WallClock {
    public long h() {
        return System.currentTimeMillis();
    }
}
