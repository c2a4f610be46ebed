/*
 * Pairs a detail list with the ids taken out of it; both fields stay null until set. The class is
 * Serializable, so what it holds must also be serializable to be written.
 */
package novelty.datacontrol.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * A detail list and the ids removed from it.
 */
public class BasicPojoRemovedLink implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<BasicPojo> mainList;
	private List<Long> idsRemoved;

	public List<BasicPojo> getMainList() {
		return mainList;
	}

	public void setMainList(List<BasicPojo> mainList) {
		this.mainList = mainList;
	}

	public List<Long> getIdsRemoved() {
		return idsRemoved;
	}

	public void setIdsRemoved(List<Long> idsRemoved) {
		this.idsRemoved = idsRemoved;
	}
}
