/*
 * Lazily builds one serial-modem gateway from configuration values and returns that same instance
 * on later calls; SendMessage registers it with the smslib service.
 */
package com.mideren.inform.sms.cat;

import com.mideren.inform.config.Parameter;

import org.smslib.modem.SerialModemGateway;

/**
 * @类名:GatewayFactory
 */
public class GatewayFactory {
	private static SerialModemGateway instance = null;
	
	public static SerialModemGateway getInstance(){
		if(instance == null){
			final String catid = Parameter.getInstance().getParameter("catid");
			final String comPort = Parameter.getInstance().getParameter("comPort");
			// baudRate must parse as an int; otherwise NumberFormatException escapes, no instance
			// is stored, and the next call tries again.
			final int baudRate = Integer.parseInt(Parameter.getInstance().getParameter("baudRate"));
			final String manufacturer = Parameter.getInstance().getParameter("manufacturer");
			final String model = Parameter.getInstance().getParameter("model");
			instance = new SerialModemGateway(catid, comPort, baudRate, manufacturer, model);
			instance.setInbound(true);
			instance.setOutbound(true);
			instance.setSimPin(Parameter.getInstance().getParameter("pinCode"));
		}
		return instance;
	}
}
