package h1;

public class k_2 {
    public static final k_2 a = new k_2();
}
