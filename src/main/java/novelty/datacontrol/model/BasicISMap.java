/*
 * Holds a property name, a BasicDAO and a BasicPojoIS value as a mutable bean. The two-argument
 * constructor sets the property and the DAO through the setters and leaves value null until
 * setValue is called.
 */
package novelty.datacontrol.model;

import novelty.datacontrol.dao.BasicDAO;
import novelty.datacontrol.pojo.BasicPojoIS;

public class BasicISMap {

	private String property;
	private BasicDAO dao;
	private BasicPojoIS value;

	public BasicISMap() {
	}

	public BasicISMap(String property, BasicDAO dao) {
		setProperty(property);
		setDao(dao);
	}

	public String getProperty() {
		return property;
	}

	public void setProperty(String property) {
		this.property = property;
	}

	public BasicDAO getDao() {
		return dao;
	}

	public void setDao(BasicDAO dao) {
		this.dao = dao;
	}

	public BasicPojoIS getValue() {
		return value;
	}

	public void setValue(BasicPojoIS value) {
		this.value = value;
	}

}
