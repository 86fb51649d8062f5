package caseparsing

/**
 * Reads a case-status page. [singleMatchParser] reads one complete status block; when the page
 * holds none, [multiMatchParser] reads every looser block and joins their values.
 */
class CaseStatusParser {

    val singleMatchParser = SingleMatchParser()

    val multiMatchParser = MultiMatchParser()

    /**
     * Groups: 1 change date (2 month, 3 day, 4 year); 5 heading (6 its class, 7 status);
     * 8 form line (9 form type, 10 series, 11 number, 12 form title); 13 receipt line
     * (14 receipt number); 15 further details.
     */
    class SingleMatchParser {
        val pattern = Regex(
            "<p class=\"changed\">Last changed: <span>((\\w+) (\\d{1,2}), (\\d{4}))</span></p>\\s*" +
                "(<h1 class=\"([\\w-]*)\">([^<]+)</h1>)\\s*" +
                "(<p class=\"form\">Form <strong>(([A-Z]+)-(\\d+[A-Z]?))</strong>,\\s*([^<]+)</p>)\\s*" +
                "(<p class=\"receipt\">Receipt Number <strong>([A-Z]{3}\\d{10})</strong></p>)\\s*" +
                "<p class=\"details\">(.*?)</p>",
            RegexOption.DOT_MATCHES_ALL
        )

        fun extractCurrentStatus(groups: List<String>): String = groups[7].trim()

        fun extractFormType(groups: List<String>): String = groups[9]
    }

    /**
     * Groups of each match: 2 change date, 6 status, 9 form type, 17 further details; the form
     * title, the receipt line and the classes may be missing.
     */
    class MultiMatchParser {
        val pattern = Regex(
            "(<p class=\"changed\">[^<]*<span>([^<]*)</span>\\s*</p>)\\s*" +
                "(<h1( class=\"([^\"]*)\")?>([^<]*)</h1>)\\s*" +
                "(<p class=\"form\">\\s*(Form)?\\s*<strong>([^<]*)</strong>([^<]*)</p>)\\s*" +
                "(<p class=\"receipt\">([^<]*)(<strong>([^<]*)</strong>)?[^<]*</p>\\s*)?" +
                "(<p( class=\"details\")?>(.*?)</p>)",
            RegexOption.DOT_MATCHES_ALL
        )

        /**
         * Adds [value] on a new line after [current]; a blank value adds nothing.
         */
        fun appendValue(current: String, value: String): String = when {
            value.isBlank() -> current
            current.isEmpty() -> value.trim()
            else -> current + "\n" + value.trim()
        }
    }
}
