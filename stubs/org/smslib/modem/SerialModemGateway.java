/*
 * Stand-in for SMSLib's SerialModemGateway and the GSM modem it drives, which these machines lack:
 * in place of the serial port, the file that comPort names. A started gateway appends each SMS
 * that it sends to that file, recipient and text on one line; one whose file can't be opened
 * stays STOPPED.
 */
package org.smslib.modem;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

import org.smslib.AGateway;
import org.smslib.OutboundMessage;

public class SerialModemGateway extends AGateway {
	private final String comPort;

	private boolean outbound;

	public SerialModemGateway(String id, String comPort, int baudRate, String manufacturer, String model) {
		this.comPort = comPort;
	}

	public void setInbound(boolean inbound) {
		/* the stand-in receives nothing */
	}

	public void setOutbound(boolean outbound) {
		this.outbound = outbound;
	}

	public void setSimPin(String simPin) {
		/* the stand-in's SIM asks for no PIN */
	}

	@Override
	protected void startGateway() {
		try {
			new FileOutputStream(comPort, true).close();
			status = GatewayStatuses.STARTED;
		} catch (IOException e) {
			status = GatewayStatuses.STOPPED;
		}
	}

	@Override
	protected boolean sendMessage(OutboundMessage msg) {
		if (!outbound) {
			return false;
		}
		try (Writer out = new OutputStreamWriter(new FileOutputStream(comPort, true), StandardCharsets.UTF_8)) {
			out.write(msg + System.lineSeparator());
			return true;
		} catch (IOException e) {
			return false;
		}
	}
}
