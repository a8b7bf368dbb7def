package com.crawler.cmd;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Runs one command line in folderPath, collects what it prints (standard error included) and
 * hands its exit value to callback.
 */
public abstract class RunCmd {
	private String cmd;
	private String folderPath;
	private boolean isDebug;
	private StringBuilder backText = new StringBuilder();

	public RunCmd(String cmd, String folderPath, boolean isDebug) {
		this.cmd = cmd;
		this.folderPath = folderPath;
		this.isDebug = isDebug;
	}

	/**
	 * @param exitVal
	 *            the command's exit value; 1 when it could not be started
	 */
	public abstract void callback(int exitVal);

	public String getBackText() {
		return backText.toString();
	}

	public void toStart() {
		try {
			Process process = new ProcessBuilder(cmd.trim().split("\\s+"))
					.directory(new File(folderPath)).redirectErrorStream(true).start();
			BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
			String line;
			while ((line = reader.readLine()) != null) {
				backText.append(line).append("\n");
				if (isDebug) {
					System.out.println(line);
				}
			}
			reader.close();
			callback(process.waitFor());
		} catch (IOException | InterruptedException e) {
			e.printStackTrace();
			callback(1);
		}
	}
}
