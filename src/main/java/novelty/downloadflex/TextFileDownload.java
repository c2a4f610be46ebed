/*
 * Serves an in-memory byte array as a downloadable attachment by supplying the content type,
 * disposition header, file name and body writer that FileDownload calls.
 */
package novelty.downloadflex;

import java.io.IOException;
import java.io.OutputStream;

public class TextFileDownload extends FileDownload { 

	private byte[] text;
	private String fileName;

	public TextFileDownload(byte[] text, String fileName) {
		this.text = text;
		this.fileName = fileName;
	}

	/**
	 * Writes the whole array in one call, then flushes and closes the stream; a null stream is
	 * ignored.
	 */
	protected void addFile(OutputStream outputStream) throws IOException {
		if (outputStream == null)
			return;
		outputStream.write(text);
		outputStream.flush();
		outputStream.close();
	}

	protected String getContentType() {
		return "application/x-foobar;charset=UTF-8";
	}

	/**
	 * Example: fileName "report.txt" gives attachment; filename="report.txt";.
	 */
	protected String getHeaderContentDisposition() {
		return new StringBuilder().append("attachment; filename=\"").append(getName()).append("\";").toString();
	}

	protected String getName() {
		return this.fileName;
	}

	protected void onPrepare() {
		
	}
	
}
