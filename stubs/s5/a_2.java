// Stands in for Play services' Continuation under its shortened name.
package s5;

public interface a_2 {
  Object d(i task);
}
