/*
 * Stand-in for SMSLib's OutboundMessage: an SMS to send to one recipient.
 */
package org.smslib;

public class OutboundMessage extends Message {
	private final String recipient;

	public OutboundMessage(String recipient, String text) {
		super(text);
		this.recipient = recipient;
	}

	/** The recipient and the text on one line, as a modem log shows a sent SMS. */
	@Override
	public String toString() {
		return recipient + " " + text;
	}
}
