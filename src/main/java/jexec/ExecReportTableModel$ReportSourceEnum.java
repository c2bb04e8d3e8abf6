package jexec;

/**
 * Where an execution report reads its executions.
 */
public enum ExecReportTableModel$ReportSourceEnum {
    REPORT_STORAGE
}
