package w1;

public interface r_2 {
    i0_2 s(int id, int trackType);
}
