package jclient;

/** A change kind that dispatches itself to the matching visitor callback. */
public interface ClientVisitable {
    void accept(ClientVisitor visitor);
}
