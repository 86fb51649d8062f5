// Stands in for Crashlytics' analytics listener: where the events it hears go, Crashlytics-origin
// events to a, breadcrumbs to b.
package i7;

public final class b_2 {
  public k7.a_2 a;
  public androidx.lifecycle.a0_2 b;
}
