package kb;

public interface a_2 {
    Object get();
}
