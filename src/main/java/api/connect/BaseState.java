/*
 * Empty abstract base class with no fields or methods, for state types to extend.
 */
package api.connect;

public abstract class BaseState {}
