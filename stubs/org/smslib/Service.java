/*
 * Stand-in for SMSLib's Service (SMSLib 3.x is not served by Maven Central): the one service
 * that starts its gateways and sends each message through the first STARTED one.
 */
package org.smslib;

import java.util.ArrayList;
import java.util.List;

public class Service {
	public enum ServiceStatus { STOPPED, STARTED }

	private static Service instance = null;

	private final List<AGateway> gateways = new ArrayList<AGateway>();

	private IOutboundMessageNotification outboundNotification;

	private ServiceStatus status = ServiceStatus.STOPPED;

	public static synchronized Service getInstance() {
		if (instance == null) {
			instance = new Service();
		}
		return instance;
	}

	public ServiceStatus getServiceStatus() {
		return status;
	}

	public void setOutboundMessageNotification(IOutboundMessageNotification notification) {
		this.outboundNotification = notification;
	}

	public void addGateway(AGateway gateway) {
		gateways.add(gateway);
	}

	public void startService() {
		for (AGateway gateway : gateways) {
			gateway.startGateway();
		}
		status = ServiceStatus.STARTED;
	}

	public boolean sendMessage(OutboundMessage msg) {
		for (AGateway gateway : gateways) {
			if (gateway.getStatus() == AGateway.GatewayStatuses.STARTED && gateway.sendMessage(msg)) {
				if (outboundNotification != null) {
					outboundNotification.process(gateway, msg);
				}
				return true;
			}
		}
		return false;
	}
}
