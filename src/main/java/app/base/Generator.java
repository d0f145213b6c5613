package app.base;

// Base of the signal generators; it declares nothing they use.
public abstract class Generator {
}
