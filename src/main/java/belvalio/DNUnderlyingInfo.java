package belvalio;

/** The delta-neutral underlying of a combo; the combos this client trades have none. */
public class DNUnderlyingInfo {
}
