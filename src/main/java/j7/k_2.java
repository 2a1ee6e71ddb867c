package j7;

public interface k_2 {
}
