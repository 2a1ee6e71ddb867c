package s0;

public class k_2 {
    public static final k_2 e = new k_2();
}
