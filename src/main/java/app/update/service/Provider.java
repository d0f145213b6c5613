package app.update.service;

/** A provider of one component part (dagger's Provider). */
public interface Provider {
    Object get();
}
