package r0;

public class o_2 {
    public String l, m;
    public long r = Long.MAX_VALUE;
}
