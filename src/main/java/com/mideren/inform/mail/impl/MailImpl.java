package com.mideren.inform.mail.impl;

import com.mideren.inform.config.Parameter;
import com.mideren.inform.mail.IMail;

import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.BodyPart;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 发送邮件类
 */
public class MailImpl implements IMail {
	
	private static Log log = LogFactory.getLog(MailImpl.class);
	
	/**
	 * 发送邮件到接收人邮箱
	 * 
	 * <pre>
	 * 发送根据 inform.properties 配置文件中配置的邮件用户名、密码、邮件smtp服务发送邮件
	 * </pre>
	 * 
	 * @param title 邮件标题
	 * @param content 邮件正文内容，若为纯文本格式，则需将内容转为html格式，如 "测试".replace(" ", "&nbsp;").replace("\r", "").replace("\n", "<br>").replace("\r\n", "<br>");
	 * @param to 接收人邮箱地址
	 * @param copyTo 抄送人邮箱地址
	 * @param affix 邮件附件集合
	 * @return boolean true 发送成功，false 发送失败
	 * @see inform.properties
	 */
	public boolean sendMail(String title,String content,String to,String copyTo,String[] affix){
		
		boolean status = false;
		
		Properties props = new Properties();
		
		status = setProperties(props);
		if(!status){
			return false;
		}
		
		Session session = null;
		MimeMessage mimeMsg = null;
		MimeMultipart multipart = null;
		try {
			session = Session.getDefaultInstance(props,null);
			
			mimeMsg = new MimeMessage(session);
			
			multipart = new MimeMultipart();
		} catch (Exception e) {
			if(log.isErrorEnabled()){
				log.error("创建邮件发送对象发生异常",e);
			}
		}
		
		status = setSubject(mimeMsg,title);
		if(!status){
			return false;
		}
		
		status = setBody(multipart,content);
		if(!status){
			return false;
		}
		
		String userName = Parameter.getInstance().getParameter("mail.auth.user");
		
		status = setTo(mimeMsg,userName,to,copyTo);
		if(!status){
			return false;
		}
		
		status = addFileAffix(multipart,affix);
		if(!status){
			return false;
		}
		
		status = sendout(mimeMsg,session,multipart,props);
		if(!status){
			return false;
		}
		
		return true;
	}
	
	/**
	 * 发送邮件
	 * @param mimeMsg 发送邮件的message对象
	 * @param session 邮件发送session
	 * @param mp 邮件发送对象
	 * @param props 邮件属性对象
	 * @return boolean true 邮件发送成功，false 发送失败
	 * @see #sendMail(String, String, String, String, String[])
	 */
	private boolean sendout (MimeMessage mimeMsg,Session session,Multipart mp,Properties props){
		if(log.isInfoEnabled()){
			log.info("正在发送邮件");
		}
		
		Transport transport = null;
		try {
			// 获得发送邮件服务器
			String hostName = Parameter.getInstance().getParameter("mail.smtp.host");
			
			String userName = Parameter.getInstance().getParameter("mail.auth.user");
			String pwd = Parameter.getInstance().getParameter("mail.auth.pwd");
			
			mimeMsg.setContent(mp);
			mimeMsg.saveChanges();
			Session mailSession = Session.getInstance(props, null);
			transport = mailSession.getTransport("smtp");
			
			transport.connect(hostName,userName,pwd);
			transport.sendMessage(mimeMsg,mimeMsg.getAllRecipients());
			if(log.isInfoEnabled()){
				log.info("发送邮件成功！");
			}
			transport.close();
			return true;
		} catch (Exception e) {
			if(log.isErrorEnabled()){
				log.error("邮件发送失败",e);
			}
			return false;
		} finally {
			if(transport != null){
				try {
					transport.close();
				} catch (MessagingException e) {
					/* do nothing */
				}
			}
		}
	}
	
	/**
	 * 设置邮件主题
	 * @param mimeMsg 发送邮件的message对象
	 * @param mailSubject 设置邮件主题
	 * @return boolean true 设置成功，false 设置失败
	 * @see #sendMail(String, String, String, String, String[])
	 */
	private boolean setSubject (MimeMessage mimeMsg,String mailSubject){
		if(log.isDebugEnabled()){
			log.debug("设置邮件主题！");
		}
		
		try {
			mimeMsg.setSubject(mailSubject);
			return true;
		} catch (Exception e) {
			if(log.isErrorEnabled()){
				log.error("设置邮件主题发生错误！",e);
			}
			return false;
		}
	}
	
	/**
	 * 添加邮件附件
	 * @param mp 邮件发送对象
	 * @param affix 邮件附件集合
	 * @return boolean true 添加成功，false 添加失败
	 * @see #sendMail(String, String, String, String, String[])
	 */
	public boolean addFileAffix (Multipart mp,String[] affix){
		if(log.isDebugEnabled()){
			log.debug("增加邮件附件["+affix+"]");
		}
		
		try {
			if (affix != null) {
				for (int i = 0; i<affix.length; i++) {
					BodyPart bp = new MimeBodyPart();
					FileDataSource fileds = new FileDataSource(affix[i]);
					bp.setDataHandler(new DataHandler(fileds));
					bp.setFileName(fileds.getName());
					mp.addBodyPart(bp);
				}
			}
			return true;
		} catch (Exception e) {
			if(log.isErrorEnabled()){
				log.error("增加邮件附件时发生错误",e);
			}
			return false;
		}
	}
	
	/**
	 * 设置邮件正文
	 * @param mp 邮件发送对象
	 * @param content 邮件正文
	 * @see #sendMail(String, String, String, String, String[])
	 */
	private boolean setBody (Multipart mp,String content){
		if(log.isDebugEnabled()){
			log.debug("设置邮件正文");
		}
		
		try {
			BodyPart bp = new MimeBodyPart();
			/**
			 * 设置邮件内容为html格式，发送邮件前，需要将邮件内容进行格式化，
			 * 格式化的方法可用org.springframework.web.util.HtmlUtils的htmlEscape，
			 * 也可用过将字符串进行转换，如较基本的转换有："测试".replace(" ", "&nbsp;").replace("\r", "").replace("\n", "<br>").replace("\r\n", "<br>")
			 */
			bp.setContent("<meta http-equiv=Content-Type content=text/html; charset=gb2312>" + 
					content, "text/html;charset=GB2312");
			mp.addBodyPart(bp);
			
			return true;
		} catch (Exception e) {
			if(log.isErrorEnabled()){
				log.error("设置邮件正文时发生错误",e);
			}
			return false;
		}
	}
	
	/**
	 * 设置收信人及发信人信息
	 * @param mimeMsg 发送邮件的message对象
	 * @param from 发信人邮箱
	 * @param to 收信人邮箱
	 * @param copyto 抄送人邮箱
	 * @return boolean true 设置成功，false 设置失败
	 * @see #sendMail(String, String, String, String, String[])
	 */
	private boolean setTo (MimeMessage mimeMsg,String from,String to,String copyto){
		if(log.isDebugEnabled()){
			log.debug("设置收信人信息");
		}
		
		if(to == null){
			return false;
		}
		
		try {
			mimeMsg.setFrom(new InternetAddress(from));
			
			mimeMsg.setRecipients(Message.RecipientType.TO, InternetAddress.parse(to));
			
			if(copyto != null && !"".equals(copyto)){
				mimeMsg.setRecipients(Message.RecipientType.CC, InternetAddress.parse(copyto));
			}
			
			return true;
		} catch (Exception e) {
			if(log.isErrorEnabled()){
				log.error("设置收信人时发生错误",e);
			}
			return false;
		}
	}
	
	/**
	 * 设置邮件属性
	 * @param props 邮件属性对象
	 * @return boolean true 设置成功，false 设置失败
	 * @see #sendMail(String, String, String, String, String[])
	 */
	private boolean setProperties (Properties props){
		try {
			String hostName = Parameter.getInstance().getParameter("mail.smtp.host");
			
			if(log.isDebugEnabled()){
				log.debug("设置系统属性：mail.smtp.host = "+hostName);
			}
			
			props.put("mail.smtp.host",hostName);
			
			String auth = Parameter.getInstance().getParameter("mail.smtp.auth");
			
			if(log.isDebugEnabled()){
				log.debug("设置smtp身份认证：mail.smtp.auth = "+auth);
			}
			
			props.put("mail.smtp.auth", auth);
			
			return true;
		} catch (Exception e) {
			if(log.isErrorEnabled()){
				log.error("设置邮件属性发生异常",e);
			}
			return false;
		}
	}
}
