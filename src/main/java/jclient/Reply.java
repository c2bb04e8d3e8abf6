package jclient;

/** The server's reply to a request. */
public class Reply {
}
