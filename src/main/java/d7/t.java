package d7;

public class t {
    public p6.c b = e7.g_2.a;
}
