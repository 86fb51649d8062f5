// Stands in for Kotlin's KProperty: the property a delegate is read for.
package reflection;

public interface Property {}
