package k7;

public interface l_2 {
    void accept(Object o);
}
