package jexec;

import jclient.CustomTable;

/**
 * Table over an execution summary.
 */
public class ExecutionSummaryTable extends CustomTable {
    public ExecutionSummaryTable(ExecutionSummaryModel model) {
        super(model);
    }
}
