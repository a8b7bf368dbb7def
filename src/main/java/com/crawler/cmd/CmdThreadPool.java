package com.crawler.cmd;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CmdThreadPool {
	private ExecutorService pool;
    public CmdThreadPool(int threadMax){
    	pool=Executors.newFixedThreadPool(threadMax);
    }
    /**
     * The Thread is never started itself; a pool worker calls its run().
     */
    public void addCmd(CmdToPhantomjs cmdJs){
    	Thread thread=new Thread(cmdJs);
    	pool.execute(thread);
    }
    /**
     * Queued commands still run; the pool's threads end after them.
     */
    public void shoutdown(){
    	pool.shutdown();
    }
}
