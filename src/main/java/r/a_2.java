package r;

import java.util.ArrayList;

public class a_2 {
    public final ArrayList<int[]> a = new ArrayList<>();
}
