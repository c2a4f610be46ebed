/*
 * Builds an HTML e-mail with optional file attachments and sends it over SMTP through JavaMail.
 * The constructor copies the sender account and server settings from a ConfigEmail. Callers then
 * set the subject, body, To and Bcc recipients and attachments through the setters and adders, and
 * finally call send. send assembles the session properties, an optional password authenticator,
 * the headers and a multipart body, then hands the message to Transport. The recipient and
 * attachment lists belong to the instance and are read again on every send.
 */
package novelty.email;

import br.com.projetusinformatica.novelty2.commons.utility.DateTimeUtil;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.DataSource;
import javax.mail.Address;
import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import novelty.exception.NoveltyException;
import novelty.function.TextFunc;
import novelty.function.UtilFunc;

public class SendEmail {

	private String emailFrom;
	private String emailName;
	private List<String> emailTo;	
	private List<String> emailBcc;	
	private String subject;
	private String textBody;	
	private String passwordFrom;

	/**
	 * Defaults to false; when true, send enables SMTP auth and logs in with emailFrom and
	 * passwordFrom.
	 */
	private boolean authentic = false;
	private String smtp;
	private String port;
	
	private List<EmailFile> attachments;

	/**
	 * The recipient lists are created before the null check, and a null configuration raises
	 * NoveltyException instead of producing an instance without sender data.
	 */
	public SendEmail(ConfigEmail configEmail) throws NoveltyException {

		emailTo = new ArrayList<String>();
		emailBcc = new ArrayList<String>();
		
		if (configEmail == null) {
			throw new NoveltyException("Conta de e-mail utilizada para envio não está configurada.");
		}
		setEmailFrom(configEmail.getEmail());
		setEmailName(configEmail.getName());
		setPasswordFrom(configEmail.getPassword());
		setSmtp(configEmail.getSmtp());
		setAuthentic(configEmail.isAuthenticate());
		setPort(configEmail.getPort());

	}

	public static SendEmail getInstance(ConfigEmail configEmail) throws NoveltyException {
		return new SendEmail(configEmail);
	}

	public void send() throws MessagingException, UnsupportedEncodingException {
        // A copy over the JVM-wide properties, so the puts below (such as mail.smtp.auth) do not
        // stay set for the next send.
        Properties p = new Properties(System.getProperties());

        p.put("mail.smtp.host", this.getSmtp());        
        p.put("mail.transport.protocol", "smtp");
        // STARTTLS is requested on every send, whatever the port.
        p.put("mail.smtp.starttls.enable", "true");
        p.put("mail.debug", "true");
        p.put("mail.mime.charset", "UTF-8");
        
        // The port is optional: when blank, neither port property is set. When present, the same
        // value goes to both the plain port and the socket factory port.
        if (!UtilFunc.isClear(getPort())) {
        	p.put("mail.smtp.port", getPort() );
            p.put("mail.smtp.socketFactory.port", getPort() );
        }
          
        Session session;
        if (isAuthentic())
        {
            p.put("mail.smtp.auth", "true");
        	
            // The local class reads the sender address and password through the getters each time
            // JavaMail asks for credentials.
            class SmtpAuthenticator extends Authenticator {
                public PasswordAuthentication getPasswordAuthentication() {
                    String username = getEmailFrom();
                    String password = getPasswordFrom();
                    return new PasswordAuthentication(username, password);
                }
            }
            Authenticator auth = new SmtpAuthenticator();
            session = Session.getInstance(p, auth);
        }
        else
        	session = Session.getInstance(p, null);

		session.setDebug(false);
		
		// Headers are filled before the body: the sender with its display name, then TO and BCC
		// recipients, the sent date and the subject. The two-argument InternetAddress constructor
		// is what declares UnsupportedEncodingException.
		MimeMessage msg = new MimeMessage(session);
		
		/* context-type */
		msg.setHeader("Content-Type", "text/html; charset=UTF-8" ); 
		
		//Alimentando dados do remetente
		msg.setFrom(new InternetAddress(getEmailFrom(),getEmailName()) );

		//Incluindo destinatários TO
		this.prepareRecipients(msg, this.getEmailTo(), Message.RecipientType.TO);
		//Incluindo destinatários BCC		
		this.prepareRecipients(msg, this.getEmailBcc(), Message.RecipientType.BCC);
		
		msg.setSentDate(DateTimeUtil.getCurrentDateTime() );
		msg.setSubject( this.getSubject() );
		
        // create the Multipart and add its parts to it
        MimeMultipart multipart = new MimeMultipart();
		// The HTML body in UTF-8 is added as the first part, followed by one part per attachment
		// in list order.
		MimeBodyPart messageBodyPart;
		
		// *** create and fill the first message part
		messageBodyPart = new MimeBodyPart();
		messageBodyPart.setText( this.getTextBody(), "utf-8", "html" );
		multipart.addBodyPart(messageBodyPart);
        
		DataSource source;
		String fileName;
		// *** Create anexos
		for (EmailFile ef:this.getAttachments()) {
		
			messageBodyPart = new MimeBodyPart();
			source = ef.getDataSource();
			messageBodyPart.setDataHandler(new DataHandler(source));
			// Spaces become underscores and TextFunc.removeAccents is then applied, so "my
			// file.pdf" is sent as "my_file.pdf". The content comes from the EmailFile's
			// DataSource.
			fileName = ef.getName().replace(' ', '_');
			fileName = TextFunc.removeAccents(fileName);
			messageBodyPart.setFileName(fileName);
			multipart.addBodyPart(messageBodyPart);
			
		}

        msg.setContent(multipart);
        
		// Transport.send saves the message changes and opens its own connection from the session
		// properties, so no explicit connect is needed.
		Transport.send(msg);
	}

	/**
	 * Each list entry is parsed leniently (strict false) and only its first address is kept, so
	 * one entry yields one recipient. An empty list leaves that recipient type unset.
	 */
	protected void prepareRecipients(MimeMessage msg, List<String> emailList,
			Message.RecipientType recipientType) throws AddressException,
			MessagingException {

		if ( emailList.size() <= 0 )
			return;
		
		Address[] addresses = new Address[emailList.size()];
		
		for (int i=0; i<emailList.size() ; i++) {
			Address[] c = InternetAddress.parse (emailList.get(i), false);
			addresses[i] = c[0];

		}
		
		msg.setRecipients(recipientType, addresses);
	}

	public boolean isAuthentic() {
		return authentic;
	}

	public void setAuthentic(boolean authentic) {
		this.authentic = authentic;
	}

	public String getEmailFrom() {
		return emailFrom;
	}

	public void setEmailFrom(String fromEmail) {
		this.emailFrom = fromEmail;
	}

	public String getEmailName() {
		return emailName;
	}

	public void setEmailName(String emailName) {
		this.emailName = emailName;
	}

	public String getPasswordFrom() {
		return passwordFrom;
	}

	public void setPasswordFrom(String fromPassWord) {
		this.passwordFrom = fromPassWord;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getTextBody() {
		return textBody;
	}

	public void setTextBody(String textBody) {
		this.textBody = textBody;
	}

	public List<String> getEmailTo() {
		return emailTo;
	}

	/**
	 * Replaces the whole To list with the single address given, whereas addEmailTo appends.
	 */
	public void setEmailTo(String toEmail) {
		this.emailTo.clear();
		this.addEmailTo(toEmail);
	}
	
	public void addEmailTo(String toEmail) {
		this.emailTo.add(toEmail);
	}

	public List<String> getEmailBcc() {
		return emailBcc;
	}

	/**
	 * Replaces the whole Bcc list with one address, whereas addEmailBcc appends.
	 */
	public void setEmailBcc(String emailBcc) {
		this.emailBcc.clear();
		this.addEmailBcc(emailBcc);
	}
	
	public void addEmailBcc(String emailBcc) {
		this.emailBcc.add(emailBcc);
	}

	public String getSmtp() {
		return smtp;
	}

	public void setSmtp(String smtp) {
		this.smtp = smtp;
	}

	public String getPort() {
		return port;
	}

	public void setPort(String port) {
		this.port = port;
	}

	/**
	 * The list is created lazily, so send can iterate without a null check; after
	 * setAttachments(null), the next call creates a new empty list.
	 */
	public List<EmailFile> getAttachments() {
		if (this.attachments == null)
			this.attachments = new ArrayList<>();
		return attachments;
	}

	public void setAttachments(List<EmailFile> attachments) {
		this.attachments = attachments;
	}

}
