package feature;

/** The menu whose state an AdActionHandler is told about. */
public class Feature {
}
