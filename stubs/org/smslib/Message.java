/*
 * Stand-in for SMSLib's Message: the text of an SMS and its encoding.
 */
package org.smslib;

public abstract class Message {
	public enum MessageEncodings { ENCUCS2 }

	protected final String text;

	protected MessageEncodings encoding;

	protected Message(String text) {
		this.text = text;
	}

	public void setEncoding(MessageEncodings encoding) {
		this.encoding = encoding;
	}
}
