/*
 * Creates an object by reflection from a fully qualified class name through its no-argument
 * constructor, and turns any failure into a logged error and a null result.
 */
package com.mideren.framework.utils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 类实例工厂
 */
public class ClassFactory {
	private static Log log = LogFactory.getLog(ClassFactory.class);
	
	/**
	 * 根据类名创建类的实例
	 * @param className 类的全名
	 * @return Object 类的实例，创建失败返回null
	 */
	public static Object getInstance(String className){
		try {
			// A missing class, no no-argument constructor, or one that can't be reached or that
			// throws all end in the catch.
			return Class.forName(className).getDeclaredConstructor().newInstance();
		} catch (Exception e) {
			if(log.isErrorEnabled()){
				log.error("创建类["+className+"]的实例发生异常",e);
			}
			return null;
		}
	}
}
