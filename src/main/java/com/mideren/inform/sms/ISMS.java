package com.mideren.inform.sms;

import java.util.List;

/**
 * 短信接口
 * @see ISMSGateway
 */
public interface ISMS {
	
	/**
	 * 发送短信到指定手机
	 * @param phones 手机号码集合
	 * @param content 短信内容
	 * @return boolean true 发送成功，false 发送失败
	 */
	public boolean sendSMS(List<String> phones,String content);
}
