package jexec;

/** Execution ids: a leg's execution is the combo's id with a ".leg" part. */
public final class ExecIds {
    /** The id without its leg part; with keepLeg the id is returned as it is. */
    public static String strip(String execId, boolean keepLeg) {
        int dot = execId.indexOf('.');
        return keepLeg || dot < 0 ? execId : execId.substring(0, dot);
    }
}
