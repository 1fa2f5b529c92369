/*
 * Holds SMS templates in a string-keyed in-memory map that is filled when the shared instance is
 * built. The constructor registers itself as that instance before loading, so the loader's
 * getInstance() calls write into this object.
 */
package com.mideren.inform.template;

import java.util.HashMap;
import java.util.Map;

/**
 * @function 短信模板缓存
 */
public class SMSTemplate {
    private Map<String, String> contain = new HashMap<String, String>();
    private static SMSTemplate instance;

    public static SMSTemplate getInstance() {
        if (null == instance)
            instance = new SMSTemplate();
        return instance;
    }

    public SMSTemplate() {
        // 加载过程中通过getInstance()写入模板，需先登记实例
        if (null == instance)
            instance = this;
        new SMSTemplateLoad().load();
    }

    public String getSMSTemplate(String key) {
        // Returns null for any key no template was stored under.
        return contain.get(key);
    }

    public void putSMSTemplate(String key, String smsTemplate) {
        contain.put(key, smsTemplate);
    }
}
