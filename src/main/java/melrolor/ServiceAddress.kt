package melrolor

/**
 * The service's base address, read here only. Runs and tests point the system property
 * [PROPERTY] at the local stand-in; without it the public service's address is used.
 */
object ServiceAddress {

    const val PROPERTY = "melrolor.baseUrl"

    val baseUrl: String
        get() = System.getProperty(PROPERTY, "https://egov.uscis.gov")
}
