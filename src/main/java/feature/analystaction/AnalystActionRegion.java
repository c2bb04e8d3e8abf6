package feature.analystaction;

/**
 * The region of the analyst actions asked for; ALL takes every region.
 */
public enum AnalystActionRegion {
    ALL,
    NORTH_AMERICA,
    EUROPE,
    ASIA
}
