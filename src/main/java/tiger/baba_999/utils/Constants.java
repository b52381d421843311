/*
 * Holds the backend base address that ServiceBuilder and HomeActivity read, plus the enums used to
 * label history kinds, payment methods and special games.
 */
package tiger.baba_999.utils;

public class Constants {
    /**
     * Base address of the backend, ending in "/". It points at this machine's backend stand-in by
     * default and can be changed at run time.
     */
    public static String domain = "http://localhost:8080/";

    /**
     * NONE serves as the neutral default. The other values name the kinds of history a screen can
     * request.
     */
    public enum HistoryType {
        NONE, BID, WIN, WALLET, STARLINE_BID, STARLINE_WIN, DELHI_BID, DELHI_WIN
    }

    public enum PaymentMethod {
        GPay
    }

    public enum SpecialGameType {
        NONE
    }
}
