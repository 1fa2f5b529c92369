/*
 * Builds the form fields for a request to the SMS service and judges its reply. getData fills
 * template 0000 with comma-joined numbers and the content, then encrypts it with DES3Utils;
 * checkState accepts a reply only when its CODE field reads 0000.
 */
package com.mideren.inform.sms.impl;

import com.mideren.inform.sms.AbstractSMSGateway;
import com.mideren.inform.sms.ruitong.ConverBase64;
import com.mideren.inform.sms.ruitong.DES3Utils;
import com.mideren.inform.template.SMSTemplate;

import java.util.List;

import org.apache.commons.httpclient.NameValuePair;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 睿通短信
 * @类名:RTGatewayImpl
 */
public class RTGatewayImpl extends AbstractSMSGateway {
	private static Log log = LogFactory.getLog(RTGatewayImpl.class);
	
	@Override
	public NameValuePair[] getData(List<String> phones, String content){
		String pkgStruct = SMSTemplate.getInstance().getSMSTemplate("0000");
		String sourcekey = "YOUR_SOURCE_KEY";
		StringBuilder mobile = new StringBuilder();
		// Numbers are joined with commas and no trailing one, e.g. [A, B] becomes A,B.
		for(int i = 0 ; i < phones.size() ; i++){
			if(i == 0){
				mobile.append(phones.get(i));
			}else{
				mobile.append(",").append(phones.get(i));
			}
		}
		String smsPkg = pkgStruct.replace("#MOBILE#", mobile.toString());
		smsPkg = smsPkg.replace("#CONTENT#", content);
		if(log.isDebugEnabled()){
			log.debug("发送的短信数据为["+smsPkg+"]");
		}
		// If encryption throws, the error is logged and the array comes back with null entries.
		NameValuePair[] data = new NameValuePair[2];
		try {
			data[0] = new NameValuePair("content", DES3Utils.encryptBwToString(smsPkg, sourcekey));
			data[1] = new NameValuePair("source", ConverBase64.encode(sourcekey.getBytes()));
		} catch (Exception e) {
			if(log.isErrorEnabled()){
				log.error("组织报文数据发生异常", e);
			}
		}
		return data;
	}
	
	@Override
	public boolean checkState(String rspData){
		if(null == rspData){
			return false;
		}
		try{
			// 状态码为标签 <field name='CODE'>(19个字符)之后的4位
			int beginIndex = rspData.indexOf("<field name='CODE'>");
			String status = rspData.substring(beginIndex+19, beginIndex + 19+4);
			if(log.isDebugEnabled()){
				log.debug("短信发送结果状态为["+status+"]");
			}
			if(!"0000".equalsIgnoreCase(status)){
				return false;
			}else{
				return true;
			}
		}catch(Exception e){
			if(log.isErrorEnabled()){
				log.error("检查短信发送结果状态发生异常",e);
			}
			return false;
		}
	}
}
