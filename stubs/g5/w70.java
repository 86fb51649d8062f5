// Stands in for an ads SDK handler that handles its own value u.
package g5;

public abstract class w70 {
    public Object u;

    public abstract void a(Object value);
}
