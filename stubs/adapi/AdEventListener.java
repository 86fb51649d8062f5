// Stands in for the ads SDK's AdListener (ads are not rebuilt, so no event is ever sent).
package adapi;

public abstract class AdEventListener {
}
