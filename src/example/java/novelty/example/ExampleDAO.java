/*
 * Base for the example DAOs. It stores the EntityManager, picks ExampleTreatment to turn database
 * errors into messages, and gives every subclass the same id sequence, so brand and car ids never
 * collide. findCon filters and orders by the field aliased name in whichever search map the
 * subclass returns.
 */
package novelty.example;

import java.util.List;

import javax.persistence.EntityManager;

import novelty.datacontrol.dao.BasicDAOJDBC;
import novelty.datacontrol.dao.JDBCTreatment;
import novelty.datacontrol.search.SearchOperationTypeEnum;
import novelty.datacontrol.search.SearchSelectionField;
import novelty.datacontrol.search.SearchSelectionMap;
import novelty.datacontrol.search.SearchUtil;

/**
 * What the example's DAOs share: the EntityManager, the error treatment, the id sequence and a
 * search by part of the name.
 */
public abstract class ExampleDAO extends BasicDAOJDBC {

	public ExampleDAO(EntityManager entityManager) {
		// The base constructor calls the overridden setter, which writes the inherited
		// entityManager field directly.
		setEntityManager(entityManager);
	}

	@Override
	public Class<? extends JDBCTreatment> getJDBCTreatment() {
		return ExampleTreatment.class;
	}

	@Override
	protected void setEntityManager(EntityManager entityManager) {
		this.entityManager = entityManager;
	}

	@Override
	public String getMainIDSequenceName() {
		return "s_ger_ids";
	}

	/**
	 * Finds by part of the name.
	 */
	@Override
	public List findCon(Object criteria) throws Exception {
		// getSearchMap is called twice here; both subclasses cache their map, so the selection and
		// the chosen field belong to the same object.
		SearchSelectionMap selection = SearchUtil.getSearchSelectionMap(getSearchMap());
		SearchSelectionField name = new SearchSelectionField();
		name.setSearchField(getSearchMap().getFieldByNameAlias("name"));
		name.setValue(criteria);
		// A partial filter matches a fragment of the name, for example "ol" in Gol and Polo, and
		// the same field is added as the sort order.
		name.setOperation(SearchOperationTypeEnum.partial);
		selection.addSelectedField(name);
		selection.getOrderByFields().add(name.getSearchField());
		return findConMap(selection);
	}
}
