package tiger.baba_999.model;

/**
 * One entry of its list reply. Gson fills it; no screen reads its fields yet.
 */
public class StarLineRate {
}
