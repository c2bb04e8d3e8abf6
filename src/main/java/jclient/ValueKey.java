package jclient;

/** Names a value that a row can give. */
public interface ValueKey {
}
