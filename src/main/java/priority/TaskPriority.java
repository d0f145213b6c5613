/*
 * Three task priority levels, in ordinal order DEFAULT, VERY_LOW, HIGHEST.
 */
package priority;

public enum TaskPriority {
    DEFAULT, VERY_LOW, HIGHEST
}
