/*
 * Triple-DES helpers for the gateway payload. createDesKey writes a freshly generated key as a
 * serialized object to a file; getDesKey reads such a key from the classpath resource DesKey.dat
 * once and caches it in a static field, and the encrypt and decrypt methods use that cached key
 * with UTF-8 text and Base64 via ConverBase64.
 */
package com.mideren.inform.sms.ruitong;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 睿通短信发送加密对称工具类
 * @类名:DES3Utils
 */
public class DES3Utils {
	private static Log log = LogFactory.getLog(DES3Utils.class);
	private static final String DES = "DESede";   
	/**
	 * DES算法密钥
	 */
	private static SecretKey secretKey = null; 
	/**
	 * 生成DES密钥文件
	 */
	public static void createDesKey() throws Exception{   
		SecureRandom sr = new SecureRandom();
		File fileMdk = new File("d:/DesKey.dat");
		KeyGenerator kg = KeyGenerator.getInstance(DES);   
		kg.init(sr);
		// Any existing key file is deleted and replaced, so text encrypted with the old key cannot
		// be decrypted with the new file.
		if(fileMdk.exists()){
			fileMdk.delete();
		}
		fileMdk.createNewFile();    
		FileOutputStream fos = new FileOutputStream(fileMdk.getAbsolutePath());  
		ObjectOutputStream oos = new ObjectOutputStream(fos);
		SecretKey deskey = kg.generateKey();   
		oos.writeObject(deskey);   
		oos.close();
	}
	private static SecretKey getDesKey(String enterpriseId){
		InputStream is = null;   
		ObjectInputStream ois = null;
		// The enterpriseId argument plays no part: one cached key serves every caller. If loading
		// fails the field stays null, null is returned, and the next call tries to load again.
		if(secretKey == null){
			try{
				is = DES3Utils.class.getResourceAsStream("/DesKey.dat");
				ois = new ObjectInputStream(is);
				secretKey = (SecretKey) ois.readObject();
			}catch(Exception e){
				if(log.isErrorEnabled()){
					log.error("获取密钥发生异常", e);
				}
			}finally{
				if(ois != null){
					try {
						ois.close();
					} catch (IOException e) {
					}
				}
				if(is != null){   
					try {
						is.close();   
					} catch (IOException e) {
					}   
				}
			}
		}
		return secretKey;
	}
	/**
	 * 字符串加密方法
	 * @param data
	 * @param enterpriseId
	 * @return
	 */
	public static String encryptBwToString(String data,String enterpriseId) throws Exception{
		byte[] result = null; 
		byte[] databyte = data.getBytes("UTF-8");   
		Cipher cipher = Cipher.getInstance(DES);
		// A null key makes init throw, which propagates to the caller here, while
		// decryptBwToString catches it and returns null.
		cipher.init(Cipher.ENCRYPT_MODE,getDesKey(enterpriseId));    
		result = cipher.doFinal(databyte);
		return ConverBase64.encode(result);
	}
	/**
	 * 字符串解密方法
	 * @param data
	 * @param enterpriseId
	 * @return
	 */
	public static String decryptBwToString(String data,String enterpriseId){
		try{
			byte[] result = null; 
			Cipher cipher = Cipher.getInstance(DES);
			cipher.init(Cipher.DECRYPT_MODE, getDesKey(enterpriseId));
			result = cipher.doFinal(ConverBase64.decodeBase64(data.getBytes("UTF-8")));   
			return new String(result,"UTF-8");
		}catch(Exception e){
			log.error("解密字符串出错", e);
		}
		return null;
		
	}
}
