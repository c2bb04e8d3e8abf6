package jclient;

/** Receives the kind of change made to a table's rows. */
public interface ClientVisitor {
    void visitAdd();
    void visitChange();
    void visitClear();
    void visitCollapse();
    void visitExpand();
    void visitFilter();
    void visitMove();
    void visitRemove();
    void visitSort();
}
