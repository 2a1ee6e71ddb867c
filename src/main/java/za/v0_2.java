package za;

public final class v0_2 {
}
