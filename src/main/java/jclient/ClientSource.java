package jclient;

/** A source of client data, such as a position book. */
public interface ClientSource {
}
