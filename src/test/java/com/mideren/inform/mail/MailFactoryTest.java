package com.mideren.inform.mail;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

import jakarta.mail.Message;
import jakarta.mail.Multipart;
import jakarta.mail.internet.MimeMessage;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * 通过MailFactory发送邮件到本机的SMTP服务器
 */
class MailFactoryTest {
	private GreenMail greenMail;

	@BeforeEach
	void startSmtp() {
		// Binding port 25 fails if another server holds it or the process may not open a low port.
		greenMail = new GreenMail(new ServerSetup(25, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
		// The arguments are the address, login and password of the account; the sender asserted
		// below is this address.
		greenMail.setUser("inform@localhost", "inform@localhost", "inform");
		greenMail.start();
	}

	@AfterEach
	void stopSmtp() {
		// Stopping frees port 25 so the next test's setup can bind it again.
		greenMail.stop();
	}

	@Test
	void sendsSubjectHtmlBodyToCcAndAffix(@TempDir Path dir) throws Exception {
		File affix = Files.writeString(dir.resolve("report.txt"), "affix text").toFile();

		assertTrue(MailFactory.getMailComponent().sendMail("测试邮件", "<b>正文</b>",
				"to@localhost", "cc@localhost", new String[] { affix.getPath() }));

		MimeMessage[] received = greenMail.getReceivedMessages();
		// GreenMail keeps one copy per recipient, so the TO and CC addresses give two messages.
		assertEquals(2, received.length);
		MimeMessage mail = received[0];
		assertEquals("测试邮件", mail.getSubject());
		assertEquals("inform@localhost", mail.getFrom()[0].toString());
		assertEquals("to@localhost", mail.getRecipients(Message.RecipientType.TO)[0].toString());
		assertEquals("cc@localhost", mail.getRecipients(Message.RecipientType.CC)[0].toString());
		Multipart parts = (Multipart) mail.getContent();
		assertEquals(2, parts.getCount());
		assertTrue(parts.getBodyPart(0).isMimeType("text/html"));
		// Using endsWith rather than equals allows for anything the component puts before the
		// HTML.
		assertTrue(((String) parts.getBodyPart(0).getContent()).endsWith("<b>正文</b>"));
		assertEquals("report.txt", parts.getBodyPart(1).getFileName());
		assertEquals("affix text", GreenMailUtil.getBody(parts.getBodyPart(1)));
	}

	@Test
	void noRecipientSendsNothing() {
		assertFalse(MailFactory.getMailComponent().sendMail("测试", "测试", null, null, null));
		assertEquals(0, greenMail.getReceivedMessages().length);
	}
}
