package d7;

public interface b0_2 {
    void start();

    void h();
}
