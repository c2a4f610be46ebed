package novelty.datacontrol.pojo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A list-backed map from a detail list to the ids removed from it. Lookups are linear and compare
 * keys by identity, so each detail list has its own entry even when two lists hold equal elements.
 */
public class BasicPojoRemovedMap implements Serializable {

	private static final long serialVersionUID = 5364838934267506740L;

	private List<BasicPojoRemovedLink> mapa = new ArrayList<BasicPojoRemovedLink>();

	/**
	 * Never replaces an entry. Returns null if either argument is null or the key is already
	 * present.
	 */
	public List<Long> put(List<BasicPojo> key, List<Long> idsRemoved) {
		if (key == null || idsRemoved == null) {
			return null;
		}
		if (this.containsKey(key)) {
			return null;
		}
		BasicPojoRemovedLink link = new BasicPojoRemovedLink();
		link.setMainList(key);
		link.setIdsRemoved(idsRemoved);
		this.mapa.add(link);
		return idsRemoved;
	}

	public List<Long> get(List<BasicPojo> key) {
		if (this.mapa == null) {
			return null;
		}
		for (BasicPojoRemovedLink link : this.mapa) {
			if (link.getMainList() == key) {
				return link.getIdsRemoved();
			}
		}
		return null;
	}

	public boolean containsKey(List<BasicPojo> key) {
		if (this.mapa == null) {
			return false;
		}
		for (BasicPojoRemovedLink link : this.mapa) {
			if (link.getMainList() == key) {
				return true;
			}
		}
		return false;
	}

	/**
	 * For an absent key, mapa.remove(null) changes nothing and null is returned.
	 */
	public List<Long> remove(List<BasicPojo> key) {
		BasicPojoRemovedLink link = null;
		for (BasicPojoRemovedLink lk : this.mapa) {
			if (lk.getMainList() == key) {
				link = lk;
				break;
			}
		}
		this.mapa.remove(link);
		return link == null ? null : link.getIdsRemoved();
	}

	public List<BasicPojoRemovedLink> getMapa() {
		return mapa;
	}

	public void setMapa(List<BasicPojoRemovedLink> mapa) {
		this.mapa = mapa;
	}

}
