// Stands in for Firebase common's component registrar: only its helper that makes a value safe to
// report as a library version.
package com.google.firebase;

public final class FirebaseCommonRegistrar {
  private FirebaseCommonRegistrar() {}

  /** Spaces and slashes become underscores. */
  public static String a(String value) {
    return value.replace(' ', '_').replace('/', '_');
  }
}
