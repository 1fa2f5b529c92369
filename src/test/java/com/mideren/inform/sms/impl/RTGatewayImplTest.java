/*
 * Starts a local HTTP SMS gateway server once for the class, at the url setting. The tests check
 * that sending to two phones succeeds, that an empty phone list fails, and that checkState rejects
 * null or a reply whose CODE isn't 0000.
 */
package com.mideren.inform.sms.impl;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import smsgateway.SMSGatewayServer;

/**
 * 通过短信网关（本机的网关替身）发送短信
 */
class RTGatewayImplTest {
	private final RTGatewayImpl gateway = new RTGatewayImpl();

	@BeforeAll
	static void startGateway() throws Exception {
		SMSGatewayServer.main(new String[0]);
	}

	@Test
	void sendsToTwoPhonesAndRefusesNone() {
		assertTrue(gateway.sendSMS(Arrays.asList("13800000001", "13800000002"), "您好，测试短信"));
		assertFalse(gateway.sendSMS(Collections.<String>emptyList(), "您好，测试短信"));
	}

	@Test
	void checkStateNeedsCode0000() {
		assertFalse(gateway.checkState(null));
		// 9999 is the code the server sends back when it refuses a packet.
		assertFalse(gateway.checkState("<response><field name='CODE'>9999</field></response>"));
	}
}
