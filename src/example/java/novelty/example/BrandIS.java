package novelty.example;

import novelty.datacontrol.pojo.BasicPojoIS;

/**
 * A brand found by code or id, with the additional field active.
 */
public class BrandIS extends BasicPojoIS {

	private static final long serialVersionUID = 1L;

	private boolean active;

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}
}
