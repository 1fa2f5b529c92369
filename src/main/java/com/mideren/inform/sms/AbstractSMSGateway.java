/*
 * Sends an SMS through an HTTP gateway in three steps. getData fills a template with the joined
 * numbers and the text, then encrypts it into one request pair; send posts that pair to the
 * configured url and returns the body; checkState accepts only a 0000 reply. Most failures are
 * logged and surface as null, so sendSMS returns false rather than throwing.
 */
package com.mideren.inform.sms;

import com.mideren.inform.config.Parameter;
import com.mideren.inform.sms.ruitong.DES3Utils;
import com.mideren.inform.template.SMSTemplate;

import java.util.List;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.NameValuePair;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 发送短信的抽象类
 */
public abstract class AbstractSMSGateway implements ISMSGateway {
	private static Log log = LogFactory.getLog(AbstractSMSGateway.class);
	
	/**
	 * 发送短信到指定手机号码
	 * @param phones 接收短信的手机号码
	 * @param content 短信内容
	 * @return boolean true 发送成功，false 发送失败
	 */
	public boolean sendSMS(List<String> phones,String content){
		NameValuePair[] data = getData(phones,content);
		
		String respData = send(data);
		
		return checkState(respData);
	}
	
	/**
	 * 生成发送短信的报文
	 * @param phones 接收短信的手机号码
	 * @param content 短信内容
	 * @return NameValuePair[] 短信发送加密信息集合
	 */
	public NameValuePair[] getData(List<String> phones,String content){
		String pkgStruct = SMSTemplate.getInstance().getSMSTemplate("0000");
		
		String sourcekey = "xa";
		
		StringBuilder mobile = new StringBuilder();
		// Joins the numbers with commas and no trailing comma, e.g. [a, b, c] becomes a,b,c; an
		// empty list gives an empty string.
		for(int i = 0; i < phones.size(); i++){
			if(i == 0){
				mobile.append(phones.get(i));
			} else {
				mobile.append(",").append(phones.get(i));
			}
		}
		
		// String.replace substitutes every occurrence of the #MOBILE# and #CONTENT# placeholders.
		String smsPkg = pkgStruct.replace("#MOBILE#", mobile.toString());
		smsPkg = smsPkg.replace("#CONTENT#", content);
		
		if(log.isDebugEnabled()){
			log.debug("发送的短信数据为["+smsPkg+"]");
		}
		
		NameValuePair[] data = new NameValuePair[1];
		
		// If encryption throws, the array is still returned, with its single slot null.
		try { 
			data[0] = new NameValuePair("content",DES3Utils.encryptBwToString(smsPkg,sourcekey));
		} catch (Exception e) {
			if(log.isErrorEnabled()){
				log.error("组织报文数据发生异常", e);
			}
		}
		
		return data;
	}
		
	/**
	 * 发送短信
	 * @param data 短信发送加密信息集合
	 * @return String 短信网关返回报文信息
	 * @see #getData(List, String)
	 */
	public String send(NameValuePair[] data){
		HttpClient client = null;
		PostMethod method = null;
		
		// Stays 0 when the request throws, so the body is not read and null is returned.
		int responseCode = 0;
		
		try {
			client = new HttpClient();
			method = new PostMethod(Parameter.getInstance().getParameter("url"));
			
			method.setQueryString(data);
			
			responseCode = client.executeMethod(method);
		} catch (Exception e) {
			if(log.isErrorEnabled()){
				log.error("发送短信发生异常",e);
			}
		}
		
		if(log.isDebugEnabled()){
			log.debug("短信网关返回的responseCode为["+responseCode+"]");
		}
		
		String responseStr = null;
		if(responseCode == HttpStatus.SC_OK){
			try {
				responseStr = method.getResponseBodyAsString();
			} catch (Exception e) {
				if(log.isErrorEnabled()){
					log.error("接收短信网关返回结果发生异常",e);
				}
			}
			
			if(log.isDebugEnabled()){
				log.debug("短信网关返回结果数据为["+responseStr+"]");
			}
		}
		
		// Releases the connection on both paths; method is null only if building the client or the
		// PostMethod threw.
		if(method != null){
			method.releaseConnection();
		}
			
		return responseStr;
	}
	
	/***
	 * 检查短信发送状态
	 * @param rspData 短信网关返回结果
	 * @return boolean true 发送成功，false 发送失败
	 * @see #send(NameValuePair[])
	 */
	public boolean checkState(String rspData){
		
		if(null == rspData){
			return false;
		}
		
		try {
			// Success requires the exact reply 0000, ignoring case, with no surrounding whitespace
			// or extra text.
			if(!"0000".equalsIgnoreCase(rspData)){
				return false;
			}
		} catch (Exception e) {
			if(log.isErrorEnabled()){
				log.error("检查短信发送结果状态发生异常",e);
			}
			
			return false;
		}
		
		return true;
	}
}
