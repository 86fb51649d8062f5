// Stands in for the ads measurement tree walker's child-views callback.
package g5;

public interface gh1 {}
