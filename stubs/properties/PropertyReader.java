// Stands in for Kotlin's ReadOnlyProperty: a delegate that reads a property's value.
package properties;

import reflection.Property;

public interface PropertyReader {
  Object getValue(Object thisRef, Property property);
}
