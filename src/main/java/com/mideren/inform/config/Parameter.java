/*
 * Loads settings from the classpath resource inform.properties once, in the constructor, and looks
 * them up by name. getInstance lazily creates one shared instance under the class lock and reuses
 * it.
 */
package com.mideren.inform.config;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 参数文件类
 */
public class Parameter {
	private static Log log = LogFactory.getLog(Parameter.class);
	
	private Properties param = null;
	
	private static Parameter instance = null;
	
	/**
	 * 获得参数实例
	 * @return Parameter 参数实例
	 */
	public static synchronized Parameter getInstance(){
		if(instance == null){
			instance = new Parameter();
		}
		return instance;
	}
	
	public Parameter(){
		InputStream input = null;
		try {
			param = new Properties();
			
			// The leading slash resolves from the classpath root. If the resource is absent this
			// is null and load throws, which is logged, so param stays empty and every lookup
			// returns null.
			input = this.getClass().getResourceAsStream("/inform.properties");
			
			param.load(input);
		} catch (Exception e) {
			if(log.isErrorEnabled()){
				log.error("通知组件加载配置参数发生异常",e);
			}
		} finally {
			if (input != null) {
				try {
					input.close();
				} catch (IOException e) {
					/* do nothing */
				}
			}
		}
	}
	
	/**
	 * 根据参数名称获得参数值
	 * @param name 参数名称
	 * @return String 参数值
	 */
	public String getParameter(String name){
		return param.getProperty(name);
	}
}
