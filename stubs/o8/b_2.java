// Stands in for Firebase components' Provider under its shortened name.
package o8;

public interface b_2 extends inject.ValueProvider {}
