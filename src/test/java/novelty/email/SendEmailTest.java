/*
 * Sends real messages through SendEmail to a GreenMail SMTP server that is started on a fresh port
 * before each test and stopped after it. The email helper builds a ConfigEmail pointing at that
 * server, gets a SendEmail from it and fills the subject, an HTML body, two To recipients and one
 * Bcc recipient. Tests then add attachments or change authentication and inspect what the server
 * received.
 */
package novelty.email;

import static org.junit.jupiter.api.Assertions.*;

import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

import javax.mail.AuthenticationFailedException;
import javax.mail.Message;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.util.ByteArrayDataSource;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import novelty.exception.NoveltyException;

class SendEmailTest {

	private GreenMail server;
	private int port;

	@BeforeEach
	void startServer() throws Exception {
		// A ServerSocket on port 0 finds a free port and is closed at once so GreenMail can bind
		// to it.
		try (ServerSocket free = new ServerSocket(0)) {
			port = free.getLocalPort();
		}
		server = new GreenMail(new ServerSetup(port, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
		server.start();
		// Creates the sender account with a password, so an authenticated send succeeds only with
		// secret.
		server.setUser("loja@a.com", "loja@a.com", "secret");
	}

	@AfterEach
	void stopServer() {
		server.stop();
	}

	private SendEmail email(boolean authenticate, String password) throws NoveltyException {
		ConfigEmail config = new ConfigEmail();
		config.setEmail("loja@a.com");
		config.setName("Loja Ação");
		config.setPassword(password);
		config.setSmtp("127.0.0.1");
		config.setPort(String.valueOf(port));
		config.setAuthenticate(authenticate);
		SendEmail email = SendEmail.getInstance(config);
		email.setSubject("Relatório");
		email.setTextBody("<p>Olá, <b>mundo</b></p>");
		email.addEmailTo("ana@a.com");
		email.addEmailTo("bia@a.com");
		email.addEmailBcc("oculto@b.com");
		return email;
	}

	@Test
	void sendsHtmlWithAttachmentsToEveryRecipient() throws Exception {
		SendEmail email = email(false, null);
		email.getAttachments().add(new EmailFile("relatório de março.txt",
				new ByteArrayDataSource("linha 1".getBytes(StandardCharsets.UTF_8), "text/plain")));
		email.getAttachments().add(new EmailFile("dados.csv", new ByteArrayDataSource("a;b", "text/csv")));
		email.send();

		// Three stored copies, one per recipient including the Bcc one, whose own inbox holds one
		// message.
		assertEquals(3, server.getReceivedMessages().length);
		assertEquals(1, server.getManagers().getImapHostManager()
				.getInbox(server.getUserManager().getUserByEmail("oculto@b.com")).getMessageCount());
		MimeMessage msg = server.getReceivedMessages()[0];
		assertEquals("Relatório", msg.getSubject());
		assertEquals("Loja Ação", ((InternetAddress) msg.getFrom()[0]).getPersonal());
		assertEquals(2, msg.getRecipients(Message.RecipientType.TO).length);
		// The Bcc address is delivered to but not written into the headers.
		assertNull(msg.getRecipients(Message.RecipientType.BCC));
		MimeMultipart parts = (MimeMultipart) msg.getContent();
		assertEquals(3, parts.getCount());
		assertTrue(parts.getBodyPart(0).getContentType().toLowerCase().contains("text/html; charset=utf-8"));
		assertEquals("<p>Olá, <b>mundo</b></p>", parts.getBodyPart(0).getContent());
		// The attachment name loses its accents and its spaces become underscores.
		assertEquals("relatorio_de_marco.txt", parts.getBodyPart(1).getFileName());
		assertEquals("linha 1", new String(parts.getBodyPart(1).getInputStream().readAllBytes(), StandardCharsets.UTF_8));
		assertEquals("dados.csv", parts.getBodyPart(2).getFileName());
	}

	@Test
	void authenticatesWithTheAccountPasswordOnlyWhenAsked() throws Exception {
		// A wrong password fails at send time and delivers nothing; the two later sends deliver
		// three copies each, giving six.
		assertThrows(AuthenticationFailedException.class, () -> email(true, "wrong").send());
		email(true, "secret").send();
		email(false, null).send();
		assertEquals(6, server.getReceivedMessages().length);
	}

	@Test
	void refusesAMissingAccount() {
		NoveltyException e = assertThrows(NoveltyException.class, () -> SendEmail.getInstance(null));
		// getInstance rejects a null config, before anything is sent, with this exact message.
		assertEquals("Conta de e-mail utilizada para envio não está configurada.", e.getMessage());
	}
}
