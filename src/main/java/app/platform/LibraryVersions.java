package app.platform;

/** Library versions read from the running app. */
public final class LibraryVersions {
  private LibraryVersions() {}

  /** Reads one version from a context; "" when there is none. */
  public interface VersionExtractor {
    String extract(Object context);
  }
}
