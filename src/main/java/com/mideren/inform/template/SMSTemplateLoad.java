/*
 * Reads the classpath resource /SMSTemplate.xml with JDOM and copies each template's key and value
 * attributes into the shared SMSTemplate instance. It is run from the SMSTemplate constructor,
 * which must set the instance first; otherwise getInstance() here would construct another
 * SMSTemplate and call load again.
 */
package com.mideren.inform.template;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.input.SAXBuilder;

public class SMSTemplateLoad {

    private static Log log = LogFactory.getLog(SMSTemplateLoad.class);


    /**
     * 加载并且解析短信配置模版
     */
    public void load() {
        if (log.isInfoEnabled()) {
            log.info("SMSTemplateLoad开始加载");
        }
        SAXBuilder builder = new SAXBuilder();
        // Turns off external general and parameter entities so the parser does not pull in outside
        // content named by the XML.
        builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
        builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        Document doc;
        InputStream is = null;
        try {
            is = this.getClass().getResourceAsStream("/SMSTemplate.xml");
            doc = builder.build(is);
            Element rootEl = doc.getRootElement();
            List<Element> list = rootEl.getChildren("SMSTemplate");

            for (Element node : list) {
                // Only template elements that are direct children of an SMSTemplate element under
                // the root are read, and a later duplicate key overwrites the earlier value.
                List<Element> templates = node.getChildren("template");
                for (Element template : templates) {
                    // A missing attribute yields null, which HashMap accepts as either key or
                    // value.
                    String key = template.getAttributeValue("key");
                    String value = template.getAttributeValue("value");
                    SMSTemplate.getInstance().putSMSTemplate(key, value);
                }
            }

        } catch (Exception e) {
            // Any exception is logged and swallowed, so templates stored before the failure stay
            // in place.
            if (log.isErrorEnabled()) {
                log.error("解析[SMSTemplate.xml]配置文件发生异常", e);
            }
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
        }
    }


}
