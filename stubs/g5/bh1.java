// Stands in for the ads measurement (Open Measurement) AdSessionRegistry: the ad sessions started.
package g5;

import java.util.ArrayList;
import java.util.Collection;

public class bh1 {
    public static bh1 c = new bh1();

    private final ArrayList<ug1> sessions = new ArrayList<>();

    /** The ad sessions; a session adds itself here. */
    public Collection<ug1> a() {
        return sessions;
    }
}
