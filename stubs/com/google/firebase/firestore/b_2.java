// Stands in for FirebaseFirestoreException: the error a Firestore listener is handed.
package com.google.firebase.firestore;

public class b_2 extends Exception {
  public b_2(String message) {
    super(message);
  }
}
