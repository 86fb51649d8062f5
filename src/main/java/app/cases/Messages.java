/*
 * Small string helpers: one formats into a builder the caller supplies, the other names a status
 * code.
 */
package app.cases;

import java.util.Locale;

public final class Messages {

  public static String appendFormat(
      Locale locale, String format, Object[] arguments, StringBuilder builder) {
    // Appends rather than replaces, so the returned string also includes anything already in
    // builder.
    builder.append(String.format(locale, format, arguments));
    return builder.toString();
  }

  public static String statusName(int code) {

    if ((code == 1)) return "OK";

    if ((code == 2)) return "BAD_CONFIG";

    if ((code == 3)) return "AUTH_ERROR";

    // Any code other than 1, 2 or 3 gives the literal text "null", not a null reference.
    return "null";
  }
}
