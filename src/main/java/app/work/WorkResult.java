package app.work;

/** The outcome of a worker's doWork. */
public class WorkResult {
}
