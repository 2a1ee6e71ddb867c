package b7;

public class a0_2 {
}
