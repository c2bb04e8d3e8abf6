package jclient;

import jsecdef.SecDef;

/** Handles the reply to a security-definition request. */
public interface SecDefProcessor {
    void process(SecDef secDef, Request request, Reply reply);
}
