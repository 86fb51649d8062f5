package app.cases;

import java.util.Locale;

public final class Messages {

  public static String appendFormat(
      Locale locale, String value, Object[] arguments, StringBuilder builder) {
    // Result includes builder's earlier contents.
    builder.append(String.format(locale, value, arguments));
    return builder.toString();
  }

  /**
   * Unknown codes give the text "null", not null.
   */
  public static String statusName(int object) {

    if ((object == 1)) return "OK";

    if ((object == 2)) return "BAD_CONFIG";

    if ((object == 3)) return "AUTH_ERROR";

    return "null";
  }
}
