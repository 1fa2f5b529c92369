/*
 * Stand-in for SMSLib's AGateway (SMSLib 3.x is not served by Maven Central):
 * the gateway that Service starts and sends through.
 */
package org.smslib;

public abstract class AGateway {
	public enum GatewayStatuses { STOPPED, STARTED }

	protected GatewayStatuses status = GatewayStatuses.STOPPED;

	public GatewayStatuses getStatus() {
		return status;
	}

	/** Starts the gateway; it is STARTED only when its device can be used. */
	protected abstract void startGateway();

	/** Sends one message through a STARTED gateway; true when it went out. */
	protected abstract boolean sendMessage(OutboundMessage msg);
}
