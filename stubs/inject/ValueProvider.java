// Stands in for Firebase components' Provider: hands out a value.
package inject;

public interface ValueProvider {
  Object get();
}
