/*
 * Queues messages in memory for a CycleTask thread, started in the constructor, to flush through
 * SendMessage. sendSMS appends under the task's synLock and returns true at once; poll runs in the
 * task while holding that lock, moves the queue into a new list, clears it and sends the batch.
 */
package com.mideren.inform.sms.impl;

import com.mideren.inform.sms.ISMS;
import com.mideren.inform.sms.bean.SMSBean;
import com.mideren.inform.sms.cat.CycleTask;
import com.mideren.inform.sms.cat.SendMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 基于短信猫
 * @类名:SMSCatImpl
 */
public class SMSCatImpl implements ISMS {
	private List<SMSBean> contain = new ArrayList<SMSBean>();
	private CycleTask task = new CycleTask(this);
	private final static int maxSize = 100;//最大容量
	
	public SMSCatImpl(){
		new Thread(task).start();
	}
	
	/* (non-Javadoc)
	 * <p>Title:      sendSMS</p>
	 * @param phones
	 * @param content
	 * @return
	 * @see com.mideren.inform.sms.ISMS#sendSMS(java.util.List, java.lang.String)
	 */
	public boolean sendSMS(List<String> phones, String content) {
		SMSBean bean = new SMSBean();
		bean.setMobilePhones(phones);
		bean.setContent(content);
		synchronized(task.synLock){
			contain.add(bean);
			// With maxSize 100, the 101st queued bean wakes the waiting task early.
			if(contain.size() > maxSize){
				task.synLock.notify();
			}
		}
		return true;//终端发送无反馈只管往容器里面放,如果超过规定的容量就通知系统直接发送
	}
	
	/**
	 * 轮询
	 */
	public void poll(){
		if(contain.size() > 0){
			List<SMSBean> smsList = new ArrayList<SMSBean>();
			final int size = contain.size();
			for(int i = 0 ; i < size ; i++){
				smsList.add(contain.get(i));
			}
			contain.clear();
			SendMessage.sendSMS(smsList);
		}
	}

}
