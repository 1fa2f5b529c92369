/*
 * Stand-in for SMSLib's Message: the text of an SMS.
 */
package org.smslib;

public abstract class Message {
	public enum MessageEncodings { ENCUCS2 }

	protected final String text;

	protected Message(String text) {
		this.text = text;
	}

	public void setEncoding(MessageEncodings encoding) {
		/* the stand-in's modem writes every text as UTF-8 */
	}
}
