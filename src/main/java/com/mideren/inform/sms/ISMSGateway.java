package com.mideren.inform.sms;

import java.util.List;

import org.apache.commons.httpclient.NameValuePair;

/**
 * 短信网关接口
 */
public interface ISMSGateway extends ISMS {
	
	/**
	 * 生成发送短信的报文
	 * @param phones 接收短信的手机号码
	 * @param content 短信内容
	 * @return NameValuePair[] 短信发送加密信息集合
	 */
	public NameValuePair[] getData(List<String> phones,String content);
	
	/**
	 * 发送短信
	 * @param data 短信发送加密信息集合
	 * @return String 短信网关返回报文信息
	 * @see #getData(List, String)
	 */
	public String send(NameValuePair[] data);
	
	/***
	 * 检查短信发送状态
	 * @param rspData 短信网关返回结果
	 * @return boolean true 发送成功，false 发送失败
	 * @see #send(NameValuePair[])
	 */
	public boolean checkState(String rspData);
}
