package app.util.work;

// What BoundedTask.execute runs in; no member is used.
public interface TaskContext {
}
