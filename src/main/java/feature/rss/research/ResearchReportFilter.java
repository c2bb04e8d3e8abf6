package feature.rss.research;

import jclient.OrderInfo;

import standin.BrokerServer;

/**
 * Restricts a report to one contract; without a contract it asks for all reports.
 */
public class ResearchReportFilter {

  private final OrderInfo contract;

  public ResearchReportFilter(OrderInfo contract) { this.contract = contract; }

  static boolean isAll(ResearchReportFilter filter) { return filter == null || filter.contract == null; }

  boolean accepts(BrokerServer.Report report) { return report.conid == contract.getConid(); }

}
