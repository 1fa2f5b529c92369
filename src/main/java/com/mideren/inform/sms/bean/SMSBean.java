/*
 * Holds one SMS to send, with the list of recipient phone numbers and the text content, set and
 * read through plain accessors.
 */
package com.mideren.inform.sms.bean;

import java.util.List;

/**
 * 短信信息
 * @类名:SMSBean
 */
public class SMSBean {
	private List<String> mobilePhones;//接收短信的手机号码
	private String content;//短信内容
	
	public List<String> getMobilePhones() {
		return mobilePhones;
	}
	
	public void setMobilePhones(List<String> mobilePhones) {
		this.mobilePhones = mobilePhones;
	}
	
	public String getContent() {
		return content;
	}
	
	public void setContent(String content) {
		this.content = content;
	}
}
