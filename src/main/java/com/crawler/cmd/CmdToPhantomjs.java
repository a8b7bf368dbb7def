/*
 * Wraps one command line so it can run on a thread pool. run puts CMD_HEAD in front of the stored
 * arguments and starts the result in FOLDER_PATH through RunCmd, then hands the exit value and the
 * text from getBackText to theCallback.
 */
package com.crawler.cmd;

import com.crawler.util.Mytools;

public class CmdToPhantomjs implements Runnable {
	public static String FOLDER_PATH = "D:\\docs\\phantomjs\\bin\\";
	public static String CMD_HEAD = "cmd /c phantomjs.exe ";
	private boolean isDebug = true;
	private String cmd;

	// cmd 命令下需要的参数
	public CmdToPhantomjs(String cmd, boolean isDebug) {
		this.cmd = cmd;
		this.isDebug = isDebug;

	}

	public CmdToPhantomjs(String cmd) {
		this.cmd = cmd;
	}

	public void setCmd(String cmd) {
		this.cmd = cmd;

	}

	public CmdToPhantomjs() {
	}

	public String getCmd() {
		return cmd;
	}

	/**
	 * 
	 * @param exitVal
	 *            0:正常  1：异常
	 * @param backText
	 *            cmd命令返回内容
	 */
	public void theCallback(int exitVal, String backText) {
	}

	public void runCmd() {
		// When Mytools.stringIsEmpity reports the command empty, nothing runs and theCallback is
		// not called.
		if (!Mytools.stringIsEmpity(cmd)) {
			RunCmd runCmd = new RunCmd(CMD_HEAD + cmd, FOLDER_PATH, isDebug) {
				@Override
				public void callback(int exitVal) {
					CmdToPhantomjs.this.theCallback(exitVal, getBackText());
				}
			};
			runCmd.toStart();
		}
	}

	@Override
	public void run() {

		runCmd();

	}

}
