package da;

import java.util.LinkedHashSet;
import java.util.Set;

public class i_2 {
    public final Set a = new LinkedHashSet();
}
