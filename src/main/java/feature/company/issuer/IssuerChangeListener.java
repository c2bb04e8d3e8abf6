package feature.company.issuer;

import jclient.OrderInfo;

/** Hears the issuers of orders being set; an update runs from start to end. */
public interface IssuerChangeListener {
	void onIssuerUpdateStart(OrderInfo order, String updateType);

	void onIssuerUpdateEnd(OrderInfo order, String updateType);

	void onIssuerChanged(OrderInfo order, Issuer existing);

	void onIssuerAdded(OrderInfo order, Issuer added);
}
