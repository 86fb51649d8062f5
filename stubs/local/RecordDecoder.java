// Stands in for Firestore's LocalSerializer: decodes a stored record.
package local;

public interface RecordDecoder {
  Object decode(byte[] bytes);
}
