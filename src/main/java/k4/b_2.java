package k4;

public final class b_2 {
}
