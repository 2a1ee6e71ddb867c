package b4;

public enum d_2 {
    DEFAULT, VERY_LOW, HIGHEST
}
