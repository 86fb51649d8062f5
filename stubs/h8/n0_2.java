// Stands in for Firestore's SQLite mutation queue: decodes a stored mutation batch.
package h8;

public interface n0_2 {
  Object m(int batchId, byte[] bytes);
}
