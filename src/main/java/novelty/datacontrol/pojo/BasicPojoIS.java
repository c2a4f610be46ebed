package novelty.datacontrol.pojo;

/**
 * Reduced pojo of the interface: id, code and description.
 */
public class BasicPojoIS extends BasicPojo {

	private static final long serialVersionUID = 1L;

	private Object code;
	private String description;

	public Object getCode() {
		return code;
	}

	/**
	 * Takes any object, since the code column may be of any type.
	 */
	public void setCode(Object code) {
		this.code = code;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
