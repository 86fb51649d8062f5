// Stands in for an ads SDK (shaded protobuf) message builder: u is the message being built, and v
// says it was built, so it must be copied before a change.
package g5;

public class gk {
    public hk u = new hk();
    public boolean v;

    /** Replaces the message with a copy, so the built one stays unchanged. */
    public void q() {
        hk copy = new hk();
        copy.header = u.header;
        u = copy;
    }
}
