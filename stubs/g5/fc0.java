// Stands in for an ads SDK marker interface.
package g5;

public interface fc0 {}
