package com.mideren.inform.sms.ruitong;

import java.util.Base64;

/**
 * Base64编码转换工具类
 * @类名:ConverBase64
 */
public class ConverBase64 {
	/**
	 * Base64编码
	 * @param data 待编码的字节
	 * @return String 编码后的字符串
	 */
	public static String encode(byte[] data){
		return Base64.getEncoder().encodeToString(data);
	}
	
	/**
	 * Base64解码
	 * @param data 待解码的字节
	 * @return byte[] 解码后的字节
	 */
	public static byte[] decodeBase64(byte[] data){
		return Base64.getDecoder().decode(data);
	}
}
