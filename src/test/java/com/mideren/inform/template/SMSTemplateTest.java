/*
 * Checks that key 0000 gives the MOBILE and CONTENT field packet with #MOBILE# and #CONTENT#
 * placeholders, and that an unknown key gives null.
 */
package com.mideren.inform.template;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

/**
 * 从SMSTemplate.xml加载短信模板
 */
class SMSTemplateTest {

	@Test
	void givesTemplate0000AndNullForUnknownKey() {
		assertEquals("<field name='MOBILE'>#MOBILE#</field><field name='CONTENT'>#CONTENT#</field>",
				SMSTemplate.getInstance().getSMSTemplate("0000"));
		assertNull(SMSTemplate.getInstance().getSMSTemplate("9999"));
	}
}
