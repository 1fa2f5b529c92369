package com.mideren.inform.sms.cat;

import org.smslib.AGateway;
import org.smslib.IOutboundMessageNotification;
import org.smslib.OutboundMessage;

/**
 * 监听输出信息
 * @类名:OutboundNotification
 */
public class OutboundNotification implements IOutboundMessageNotification {
	/* (non-Javadoc)
	 * <p>Title:      process</p>
	 * @param gatewayId
	 * @param msg
	 * @see org.smslib.IOutboundMessageNotification#process(java.lang.String, org.smslib.OutboundMessage)
	 */
	public void process(String gatewayId, OutboundMessage msg) {
	}

	/* (non-Javadoc)
	 * <p>Title:      process</p>
	 * @param gateway
	 * @param msg
	 * @see org.smslib.IOutboundMessageNotification#process(org.smslib.AGateway, org.smslib.OutboundMessage)
	 */
	public void process(AGateway gateway, OutboundMessage msg) {
	}
}
