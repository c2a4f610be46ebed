/*
 * Serves as a JPA mapped superclass that gives entities a sequence-generated Long id, along with
 * hand-written EclipseLink weaving hooks for change tracking, fetch groups, caching and REST
 * links. Id reads and writes pass through _persistence_get_id and _persistence_set_id, which check
 * the fetch group and notify any property change listener. The detail-list helpers add child
 * entities to a caller's list and remove them from it. Meanwhile, removedMap records, for each
 * list, the ids of saved children that were taken out, and drops an id from that record when the
 * child is added back.
 */
package novelty.datacontrol.pojo;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.Access;
import javax.persistence.AccessType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;
import javax.persistence.SequenceGenerator;
import javax.persistence.Transient;
import javax.xml.bind.annotation.XmlTransient;

import org.eclipse.persistence.descriptors.changetracking.ChangeTracker;
import org.eclipse.persistence.internal.descriptors.PersistenceEntity;
import org.eclipse.persistence.internal.descriptors.PersistenceObject;
import org.eclipse.persistence.internal.identitymaps.CacheKey;
import org.eclipse.persistence.internal.jpa.EntityManagerImpl;
import org.eclipse.persistence.internal.jpa.rs.metadata.model.ItemLinks;
import org.eclipse.persistence.internal.jpa.rs.metadata.model.Link;
import org.eclipse.persistence.internal.weaving.PersistenceWeaved;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedChangeTracking;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedFetchGroups;
import org.eclipse.persistence.internal.weaving.PersistenceWeavedRest;
import org.eclipse.persistence.queries.FetchGroup;
import org.eclipse.persistence.queries.FetchGroupTracker;
import org.eclipse.persistence.sessions.Session;

@Access(AccessType.PROPERTY)
@MappedSuperclass
public class BasicPojo implements Serializable, Cloneable,
		PersistenceWeaved, PersistenceEntity,
		PersistenceObject, FetchGroupTracker, PersistenceWeavedFetchGroups, 
		ChangeTracker, PersistenceWeavedChangeTracking, PersistenceWeavedRest {

	private static final long serialVersionUID = 3925982830738258337L;

	private Long id;
	private Long idInsert;

	/**
	 * Starts empty for each instance and is not mapped; removeAtDetail fills it and addAtDetail
	 * prunes it.
	 */
	private BasicPojoRemovedMap removedMap = new BasicPojoRemovedMap();

	/**
	 * Transient fields are skipped by Java serialization, while _persistence_fetchGroup below is
	 * hidden only from JAXB.
	 */
	protected transient Object _persistence_primaryKey;
	protected transient CacheKey _persistence_cacheKey;
	protected transient PropertyChangeListener _persistence_listener;
	@XmlTransient
	protected FetchGroup _persistence_fetchGroup;
	protected transient boolean _persistence_shouldRefreshFetchGroup;
	protected transient Session _persistence_session;
	protected transient List _persistence_relationshipInfo;
	protected transient Link _persistence_href;
	protected transient ItemLinks _persistence_links;

	@Transient
	public BasicPojo addAtDetail(BasicPojo pojo, List<BasicPojo> mainList) {
		if (pojo == null || mainList == null) {
			return null;
		}
		if (!mainList.add(pojo)) {
			return null;
		} else {
			if (pojo.getId() == null) {
				return pojo;
			} else {
				List<Long> idsRemovedMainList = this.getRemovedMap().get(mainList);
				if (idsRemovedMainList != null) {
					// getId returns a Long, so this calls remove(Object) and deletes the id value
					// rather than an element at that index.
					idsRemovedMainList.remove(pojo.getId());
				}
				return pojo;
			}
		}
	}

	@Transient
	public BasicPojo removeAtDetail(BasicPojo pojo, List<BasicPojo> mainList) {
		if (pojo == null || mainList == null) {
			return null;
		}
		if (!mainList.remove(pojo)) {
			return null;
		} else {
			if (pojo.getId() == null) {
				return pojo;
			} else {
				List<Long> idsRemovedMainList = this.getRemovedMap().get(mainList);
				if (idsRemovedMainList == null) {
					List<Long> list = new ArrayList<Long>();
					list.add(pojo.getId());
					this.getRemovedMap().put(mainList, list);
				} else if (!idsRemovedMainList.contains(pojo.getId())){
					idsRemovedMainList.add(pojo.getId());
				}
				return pojo;
			}
		}
	}

	@Transient
	public int removeAllAtDetail(List<BasicPojo> mainList) {
		if (mainList == null) {
			return 0;
		}
		int count = 0;
		// iterate over a copy, since removeAtDetail modifies mainList
		for (BasicPojo pojo : new ArrayList<BasicPojo>(mainList)) {
			if (removeAtDetail(pojo, mainList) != null) {
				count++;
			}
		}
		return count;
	}

	@Override
	@Transient
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		if (this == obj) {
			return true;
		}
		Long idObj = (obj instanceof BasicPojo) ? ((BasicPojo) obj).getId() : null;
		if ((obj instanceof BasicPojo) && idObj != null && this.getId() != null) {
			if (obj.getClass().equals(this.getClass()) && idObj.equals(this.getId())) {
				return true;
			}
		} else {
			return false;
		}
		return false;
	}

	@Override
	@Transient
	public int hashCode() {
		return this.getId() == null ? super.hashCode() : this.getId().hashCode();
	}

	/**
	 * allocationSize 1 makes the provider take one sequence value per new entity instead of
	 * reserving a block.
	 */
	@Id
	@GeneratedValue(generator = "generate_planned")
	@SequenceGenerator(name = "generate_planned", sequenceName = "s_ger_ids", allocationSize = 1)
	public Long getId() {
		return this._persistence_get_id();
	}

	/**
	 * Going through _persistence_set_id lets an attached listener see the change.
	 */
	public void setId(Long id) {
		this._persistence_set_id(id);
	}

	@Transient
	public Long getIdInsert() {
		return idInsert;
	}

	public void setIdInsert(Long idInsert) {
		this.idInsert = idInsert;
	}

	@Transient
	public BasicPojoRemovedMap getRemovedMap() {
		return removedMap;
	}

	public void setRemovedMap(BasicPojoRemovedMap removedMap) {
		this.removedMap = removedMap;
	}


	/**
	 * Clears the listener, fetch group, session and primary key on a copy so it carries none of
	 * the source's tracking state; the cache key, relationships and links stay as copied.
	 */
	public Object _persistence_post_clone() {
		this._persistence_listener = null;
		this._persistence_fetchGroup = null;
		this._persistence_session = null;
		this._persistence_primaryKey = null;
		return this;
	}

	@Override
	public Object _persistence_shallow_clone() {
		try {
			return super.clone();
		} catch (Throwable undeclared) {
			throw rethrowUnchecked(undeclared);
		}
	}

	@Override
	public Object _persistence_getId() {
		return _persistence_primaryKey;
	}

	@Override
	public void _persistence_setId(Object primaryKey) {
		_persistence_primaryKey = primaryKey;
	}

	@Override
	public CacheKey _persistence_getCacheKey() {
		return _persistence_cacheKey;
	}

	@Override
	public void _persistence_setCacheKey(CacheKey cacheKey) {
		_persistence_cacheKey = cacheKey;
	}

	@Override
	public Object _persistence_new(PersistenceObject factory) {
		return new BasicPojo();
	}

	@Override
	public Object _persistence_get(String attribute) {
		if (attribute == "id") {
			return this.id;
		}
		return null;
	}

	@Override
	public void _persistence_set(String attribute, Object value) {
		if (attribute == "id") {
			this.id = (Long) value;
		}
	}

	public Long _persistence_get_id() {
		// If id lies outside the current fetch group, EclipseLink is asked to resolve it before
		// the field is read.
		_persistence_checkFetched("id");
		return this.id;
	}

	public void _persistence_set_id(Long id) {
		// The order matters: the fetch check runs first, then the listener receives the old value
		// before the field is overwritten.
		this._persistence_checkFetchedForSet("id");
		this._persistence_propertyChange("id", this.id, id);
		this.id = id;
	}

	@Override
	public PropertyChangeListener _persistence_getPropertyChangeListener() {
		return _persistence_listener;
	}

	@Override
	public void _persistence_setPropertyChangeListener(PropertyChangeListener propertyChangeListener) {
		_persistence_listener = propertyChangeListener;
	}

	public void _persistence_propertyChange(String attribute, Object oldValue, Object newValue) {
		// No event is sent without a listener or when old and new are the same reference; equal
		// but distinct Long objects still produce one.
		if(this._persistence_listener != null && oldValue != newValue) {
			_persistence_listener.propertyChange(new PropertyChangeEvent(this, attribute, oldValue, newValue));
		}
	}

	@Override
	public Session _persistence_getSession() {
		return _persistence_session;
	}

	@Override
	public void _persistence_setSession(Session session) {
		_persistence_session = session;
	}

	@Override
	public FetchGroup _persistence_getFetchGroup() {
		return this._persistence_fetchGroup;
	}

	@Override
	public void _persistence_setFetchGroup(FetchGroup eclipseLinkFetchGroup) {
		this._persistence_fetchGroup = eclipseLinkFetchGroup;
	}

	@Override
	public boolean _persistence_shouldRefreshFetchGroup() {
		return this._persistence_shouldRefreshFetchGroup;
	}

	@Override
	public void _persistence_setShouldRefreshFetchGroup(boolean shouldRefreshFetchGroup) {
		this._persistence_shouldRefreshFetchGroup = shouldRefreshFetchGroup;
	}

	@Override
	public void _persistence_resetFetchGroup() {
	}

	@Override
	public boolean _persistence_isAttributeFetched(String attribute) {
		// A null fetch group means the whole object was loaded, so every attribute counts as
		// fetched.
		return this._persistence_fetchGroup == null || this._persistence_fetchGroup.containsAttributeInternal(attribute);
	}

	public void _persistence_checkFetched(String attribute) {
		if (!this._persistence_isAttributeFetched(attribute)) {
			EntityManagerImpl.processUnfetchedAttribute(this, attribute);
		}
	}

	public void _persistence_checkFetchedForSet(String attribute) {
		if (!this._persistence_isAttributeFetched(attribute)) {
			EntityManagerImpl.processUnfetchedAttributeForSet(this, attribute);
		}
	}

	@Override
	public List _persistence_getRelationships() {
		return _persistence_relationshipInfo;
	}

	@Override
	public void _persistence_setRelationships(List list) {
		this._persistence_relationshipInfo = list;
	}

	@Override
	public Link _persistence_getHref() {
		return _persistence_href;
	}

	@Override
	public void _persistence_setHref(Link link) {
		this._persistence_href = link;
	}

	@Override
	public ItemLinks _persistence_getLinks() {
		return _persistence_links;
	}

	@Override
	public void _persistence_setLinks(ItemLinks itemLinks) {
		this._persistence_links = itemLinks;
	}

	// rethrows any throwable unchanged, without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
