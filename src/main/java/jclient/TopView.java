package jclient;

/** Which top-of-book view a model calculates from. */
public enum TopView {
    REGULAR
}
