package k7;

public interface r_2 {
    Object apply(Object o);
}
