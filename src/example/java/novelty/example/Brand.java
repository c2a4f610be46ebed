/*
 * Holds one brand row for BrandDAO: its code, name and active flag, plus the cars that belong to
 * it as a detail list typed as BasicPojo.
 */
package novelty.example;

import java.util.ArrayList;
import java.util.List;

import novelty.datacontrol.pojo.BasicPojo;

public class Brand extends BasicPojo {

	private static final long serialVersionUID = 1L;

	private String code;
	private String name;
	private boolean active;
	/**
	 * Starts as an empty list, so callers can add cars at once, as the example does before
	 * persisting; setCars replaces the list itself.
	 */
	private List<BasicPojo> cars = new ArrayList<BasicPojo>();

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public List<BasicPojo> getCars() {
		return cars;
	}

	public void setCars(List<BasicPojo> cars) {
		this.cars = cars;
	}
}
