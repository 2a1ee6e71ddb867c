package b7;

public class e_2 {
}
