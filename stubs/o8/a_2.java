// Stands in for Firebase components' Deferred under its shortened name: a_3 is its handler.
package o8;

public interface a_2 {

  interface a_3 {
    void b(b_2 provider);
  }
}
