/*
 * Checks that encrypting a packet with the key for source and then decrypting it gives the packet
 * back. It also checks that decrypting arbitrary Base64 text returns null rather than throwing.
 */
package com.mideren.inform.sms.ruitong;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

/**
 * 使用DesKey.dat密钥加密、解密
 */
class DES3UtilsTest {

	@Test
	void decryptGivesBackWhatWasEncrypted() throws Exception {
		String packet = "<field name='CONTENT'>测试短信</field>";
		String encrypted = DES3Utils.encryptBwToString(packet, "source");
		// The ciphertext must differ from the plain packet, so a pass-through would fail here.
		assertNotEquals(packet, encrypted);
		assertEquals(packet, DES3Utils.decryptBwToString(encrypted, "source"));
	}

	@Test
	void decryptOfGarbageIsNull() {
		assertNull(DES3Utils.decryptBwToString("bm90IGVuY3J5cHRlZA==", "source"));
	}
}
