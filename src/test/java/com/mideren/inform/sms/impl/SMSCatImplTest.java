/*
 * Checks that the modem path writes one line per phone, recipient then text, to the file that the
 * comPort setting names.
 */
package com.mideren.inform.sms.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mideren.inform.config.Parameter;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * 通过短信猫（写入comPort文件的调制解调器替身）发送短信
 */
class SMSCatImplTest {

	@Test
	void pollSendsEachPhoneThroughTheModem() throws Exception {
		Path comPort = Paths.get(Parameter.getInstance().getParameter("comPort"));
		// Deleting the file first means the reads below see only this test's lines.
		Files.deleteIfExists(comPort);

		assertTrue(new SMSCatImpl().sendSMS(Arrays.asList("13800000001", "13800000002"), "短信猫测试"));

		List<String> sent = Collections.emptyList();
		// sendSMS returns before the lines appear, so the file is read every 100 ms for up to 70
		// tries, about 7 seconds, until two lines are there.
		for (int i = 0; i < 70 && sent.size() < 2; i++) {
			Thread.sleep(100);
			// While the file is missing, the previous empty list is kept.
			sent = Files.exists(comPort) ? Files.readAllLines(comPort, StandardCharsets.UTF_8) : sent;
		}
		assertEquals(Arrays.asList("13800000001 短信猫测试", "13800000002 短信猫测试"), sent);
	}
}
