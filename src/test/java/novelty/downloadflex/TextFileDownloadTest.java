/*
 * Starts an embedded Jetty server on a free loopback port and maps a servlet that sends a fixed
 * UTF-8 CSV body through TextFileDownload. The test then reads the response with a plain
 * HttpURLConnection and checks the status, content type, attachment header and body bytes.
 */
package novelty.downloadflex;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.junit.jupiter.api.Test;

class TextFileDownloadTest {

	/**
	 * Contains a non-ASCII character so the byte comparison shows the body is sent as the same
	 * UTF-8 bytes.
	 */
	private static final byte[] TEXT = "código;nome\n1;Gol\n".getBytes(StandardCharsets.UTF_8);

	public static class DownloadServlet extends HttpServlet {
		private static final long serialVersionUID = 1L;

		@Override
		protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
			new TextFileDownload(TEXT, "carros 2021.csv").download(response);
		}
	}

	@Test
	void sendsTheFileOverHttp() throws Exception {
		// Port 0 lets the OS pick a free port; the real one is read from the connector after
		// start.
		Server server = new Server(new InetSocketAddress("127.0.0.1", 0));
		ServletContextHandler context = new ServletContextHandler();
		context.addServlet(new ServletHolder(new DownloadServlet()), "/download");
		server.setHandler(context);
		server.start();
		try {
			int port = ((ServerConnector) server.getConnectors()[0]).getLocalPort();
			HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/download").openConnection();
			assertEquals(200, http.getResponseCode());
			assertEquals("application/x-foobar;charset=UTF-8", http.getContentType());
			// The file name keeps its space and is quoted, followed by a trailing semicolon.
			assertEquals("attachment; filename=\"carros 2021.csv\";", http.getHeaderField("Content-Disposition"));
			assertArrayEquals(TEXT, http.getInputStream().readAllBytes());
		} finally {
			// Stopped in finally so a failed assertion does not leave the server running.
			server.stop();
		}
	}
}
