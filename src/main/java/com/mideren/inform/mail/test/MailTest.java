package com.mideren.inform.mail.test;

import com.mideren.inform.mail.MailFactory;

/**
 * 邮件发送测试类
 */
public class MailTest {
	/**
	 * @param arg
	 * @see IMail#sendMail(String, String, String, String, String[])
	 */
	public static void main(String[] arg){
		
		/**
		 * 发送邮件测试类
		 */
		MailFactory.getMailComponent().sendMail("测试", "测试", "recipient@mailhost.example", null, null);
	}
}
