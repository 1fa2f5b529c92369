package com.mideren.inform.mail;

/**
 * 邮件发送接口
 * @see MailImpl
 */
public interface IMail {
	
	/**
	 * 发送邮件到接收人邮箱
	 * @param title 邮件标题
	 * @param content 邮件正文内容，若为纯文本格式，则需将内容转为html格式，如 "测试".replace(" ", "&nbsp;").replace("\r", "").replace("\n", "<br>").replace("\r\n", "<br>");
	 * @param to 接收人邮箱地址
	 * @param copyTo 抄送人邮箱地址
	 * @param affix 邮件附件集合
	 * @return boolean true 发送成功，false 发送失败
	 */
	public boolean sendMail(String title,String content,String to,String copyTo,String[] affix);
}
