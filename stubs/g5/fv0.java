// Stands in for a Play-services ads class that a signal flag is built with; the flag keeps nothing
// of it.
package g5;

public final class fv0 {}
