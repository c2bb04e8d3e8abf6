package jclient;

/**
 * Hosts the actions of a tab.
 */
public interface ActionHost {
}
