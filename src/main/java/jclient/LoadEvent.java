package jclient;

/** The rows of a table are loaded. */
public class LoadEvent {
}
