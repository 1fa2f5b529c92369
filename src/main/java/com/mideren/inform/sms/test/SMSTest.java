/*
 * Sends one test SMS to a single number, first through the HTTP gateway and then through the
 * modem, and prints each boolean result.
 */
package com.mideren.inform.sms.test;

import com.mideren.inform.sms.impl.RTGatewayImpl;
import com.mideren.inform.sms.impl.SMSCatImpl;

import java.util.Arrays;
import java.util.List;

/**
 * 短信发送测试类
 */
public class SMSTest {
	/**
	 * @param arg
	 * @see ISMS#sendSMS(List, String)
	 */
	public static void main(String[] arg) throws InterruptedException{
		
		List<String> phones = Arrays.asList("13800000000");
		
		/**
		 * 通过短信网关发送短信
		 */
		System.out.println("短信网关发送结果：" + new RTGatewayImpl().sendSMS(phones, "短信网关测试"));
		
		/**
		 * 通过短信猫发送短信，等待轮询发送后退出（轮询线程不会自行结束）
		 */
		System.out.println("短信猫发送结果：" + new SMSCatImpl().sendSMS(phones, "短信猫测试"));
		// The six-second wait lets the queued message go out before System.exit ends the JVM.
		Thread.sleep(6000);
		System.exit(0);
	}
}
