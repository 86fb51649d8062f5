// Stands in for Firestore's DocumentReference: the document a write completed on.
package com.google.firebase.firestore;

public class a_2 {}
