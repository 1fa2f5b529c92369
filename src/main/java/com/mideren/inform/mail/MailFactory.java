/*
 * Builds the mail sender once, choosing its class by the mailClassImpl setting read through
 * Parameter, and returns that same cached instance on each later call.
 */
package com.mideren.inform.mail;

import com.mideren.framework.utils.ClassFactory;
import com.mideren.inform.config.Parameter;

/**
 * 邮件工厂类
 */
public class MailFactory {
	
	private static IMail mail = null;
	
	/**
	 * 获得邮件发送组件实例
	 * 
	 * <pre>
	 * 获得的邮件发送组件的实现类为inform.properties文件中mailClassImpl配置的邮件发送类
	 * </pre>
	 * 
	 * @return IMail 邮件发送组件实例
	 * @see inform.properties
	 */
	public static IMail getMailComponent(){
		if(null == mail){
			
			String classImpl = Parameter.getInstance().getParameter("mailClassImpl");
			
			mail = (IMail)ClassFactory.getInstance(classImpl);
		}
		return mail;
	}
}
