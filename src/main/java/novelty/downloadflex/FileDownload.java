package novelty.downloadflex;

import java.io.IOException;
import java.io.OutputStream;

import javax.servlet.http.HttpServletResponse;

/**
 * A file sent to the browser as the body of an HTTP response.
 */
public abstract class FileDownload {

	protected abstract void addFile(OutputStream outputStream) throws IOException;

	protected abstract String getContentType();

	protected abstract String getHeaderContentDisposition();

	protected abstract String getName();

	protected abstract void onPrepare();

	/**
	 * Sends the file on the response: content type, Content-Disposition header, then the bytes.
	 */
	public void download(HttpServletResponse response) throws IOException {
		onPrepare();
		response.setContentType(getContentType());
		response.setHeader("Content-Disposition", getHeaderContentDisposition());
		addFile(response.getOutputStream());
	}
}
