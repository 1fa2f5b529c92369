/*
 * Background loop that drains an SMSCatImpl queue: each pass calls poll while holding synLock,
 * then waits up to five seconds on the same lock, which sendSMS notifies to end the wait early.
 */
package com.mideren.inform.sms.cat;

import com.mideren.inform.sms.impl.SMSCatImpl;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 每5秒轮询一次短信网关
 * @类名:CycleTask
 */
public class CycleTask implements Runnable {
	private static Log log = LogFactory.getLog(CycleTask.class);
	
	public Object synLock = new Object();
	
	private final static int WAIT = 5000;
	private SMSCatImpl catImpl;
	
	public CycleTask(SMSCatImpl cat){
		this.catImpl = cat;
	}
	
	/* (non-Javadoc)
	 * <p>Title:      run</p>
	 * @see java.lang.Runnable#run()
	 */
	public void run() {
		while(true){
			try{
				synchronized(this.synLock){
					catImpl.poll();
					// wait releases synLock, letting sendSMS enqueue during the pause.
					this.synLock.wait(WAIT);
				}
			}catch(Exception e){
				if(log.isErrorEnabled()){
					log.error("短信轮询器发生异常", e);
				}
			}
		}
	}

}
