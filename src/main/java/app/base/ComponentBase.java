package app.base;

/** An ads SDK task: run() holds its work. */
public abstract class ComponentBase implements Runnable {
}
