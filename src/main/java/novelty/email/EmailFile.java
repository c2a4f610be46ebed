package novelty.email;

import javax.activation.DataSource;

/**
 * An attachment: its file name and its content.
 */
public class EmailFile {

	private String name;
	private DataSource dataSource;

	public EmailFile(String name, DataSource dataSource) {
		this.name = name;
		this.dataSource = dataSource;
	}

	public String getName() {
		return name;
	}

	public DataSource getDataSource() {
		return dataSource;
	}
}
