/*
 * Sends batches of queued SMS beans through the smslib Service singleton. The static block runs
 * once, when the class is first used, attaching the modem gateway and starting the service;
 * sendSMS then sends on that service. Startup failures are only logged, so sendSMS later returns
 * false when the service is not STARTED or a send throws.
 */
package com.mideren.inform.sms.cat;

import com.mideren.inform.sms.bean.SMSBean;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.smslib.AGateway;
import org.smslib.Message;
import org.smslib.OutboundMessage;
import org.smslib.Service;
import org.smslib.modem.SerialModemGateway;

/**
 * @类名:SendMessage
 */
public class SendMessage {
	private static Log log = LogFactory.getLog(SendMessage.class);
	
	static {//初始化短信网络参数
		Service service = null;
		SerialModemGateway gateway = null;
		try {
			service = Service.getInstance();
			System.out.println(service.getServiceStatus());
			OutboundNotification outboundNotification = new OutboundNotification();
			gateway = GatewayFactory.getInstance();
			service.setOutboundMessageNotification(outboundNotification);
			service.addGateway(gateway);
			service.startService();
			if(log.isDebugEnabled()){
				log.debug("短信网关状态为["+gateway.getStatus()+"]");
			}
			// A gateway that did not reach STARTED is only logged; class loading still completes.
			if(gateway.getStatus() != AGateway.GatewayStatuses.STARTED){
				if(log.isErrorEnabled()){
					log.error("服务启动发生异常,请检查短信猫配置");
				}
			}
	    }catch(Throwable t){
			if(log.isErrorEnabled()){
				log.error("初始化短信猫服务发生异常", t);
			}
	    }
	}
	/**
	 * 发送短信方法 发送成功之后返回true,否则返回false
	 * @param smsList
	 * @return
	 */
	public synchronized static boolean sendSMS(List<SMSBean> smsList){
		Service service = null;
		try{
			service = Service.getInstance();
			System.out.println(service.getServiceStatus());
			// sent is ANDed with every sendMessage result, so one failed recipient makes the batch
			// false while the rest are still tried; an empty list returns true if the service is
			// STARTED.
			boolean sent = true;
			for(int j = 0 ; j < smsList.size() ; j++){
				SMSBean bean = smsList.get(j);
				List<String> mobilePhones = bean.getMobilePhones();
				String content = bean.getContent();
				for(int i = 0 ; i < mobilePhones.size() ; i++){
	    			String smsNo = mobilePhones.get(i);
	    			OutboundMessage msg = new OutboundMessage(smsNo, content);
	        		msg.setEncoding(Message.MessageEncodings.ENCUCS2);
	    			sent &= service.sendMessage(msg);
	    		}
			}
			if(sent && service.getServiceStatus() == Service.ServiceStatus.STARTED){
				return true;
			}
			else{
				return false;
			}
		}catch(Throwable t){
			log.error("发送消息失败", t);
			return false;
		}
	}
}
