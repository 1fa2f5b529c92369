/*
 * Stand-in for SMSLib's IOutboundMessageNotification: told of each message that a gateway sent.
 */
package org.smslib;

public interface IOutboundMessageNotification {
	void process(AGateway gateway, OutboundMessage msg);
}
