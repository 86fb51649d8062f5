package app.config;

/** App-wide settings. */
public final class Settings {
  /** The level the app runs at; 0 unless set. */
  public static int level;

  private Settings() {}
}
