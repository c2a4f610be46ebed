/*
 * Plain settings holder for the sending account: address, display name, password, SMTP host,
 * whether to authenticate, and port.
 */
package novelty.email;

/**
 * The account that sends the e-mail.
 */
public class ConfigEmail {

	private String email;
	private String name;
	private String password;
	private String smtp;
	/**
	 * Defaults to false until set.
	 */
	private boolean authenticate;
	/**
	 * Held as text rather than a number, so no range check happens here.
	 */
	private String port;

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getSmtp() {
		return smtp;
	}

	public void setSmtp(String smtp) {
		this.smtp = smtp;
	}

	public boolean isAuthenticate() {
		return authenticate;
	}

	public void setAuthenticate(boolean authenticate) {
		this.authenticate = authenticate;
	}

	public String getPort() {
		return port;
	}

	public void setPort(String port) {
		this.port = port;
	}
}
