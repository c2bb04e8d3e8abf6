package jutils;

/** Hears updates of what it listens to. */
public interface Listener {
    void onUpdate(Object update);
}
