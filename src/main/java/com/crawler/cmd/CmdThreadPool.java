package com.crawler.cmd;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CmdThreadPool {
	private ExecutorService pool;
    public CmdThreadPool(int threadMax){
    	pool=Executors.newFixedThreadPool(threadMax);
    }
    public void addCmd(CmdToPhantomjs cmdJs){
    	pool.execute(cmdJs);
    }
    /**
     * Queued commands still run; the pool's threads end after them.
     */
    public void shoutdown(){
    	pool.shutdown();
    }
}
