/*
 * Pairs the pojo being edited with the BasicISMap entries that go with it. The list starts empty
 * and is never null, and addBasicISMap appends without checking for duplicates.
 */
package novelty.datacontrol.model;

import java.util.ArrayList;
import java.util.List;

import novelty.datacontrol.pojo.BasicPojo;

/**
 * The edited pojo and the BasicISMap values that go with it.
 */
public class BasicEditionCtrl {

	private BasicPojo editionObj;
	private List<BasicISMap> basicISMaps = new ArrayList<BasicISMap>();

	public BasicPojo getEditionObj() {
		return editionObj;
	}

	public void setEditionObj(BasicPojo editionObj) {
		this.editionObj = editionObj;
	}

	public List<BasicISMap> getBasicISMaps() {
		return basicISMaps;
	}

	public void addBasicISMap(BasicISMap basicISMap) {
		basicISMaps.add(basicISMap);
	}
}
