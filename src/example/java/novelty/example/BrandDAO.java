/*
 * Maps Brand to the brand table in three ways: a data map with four columns and a cars detail, a
 * search map that is built once and cached, and a find-by-code map that returns BrandIS. The cars
 * detail is handled by a CarDAO that this DAO creates on the same EntityManager, so brand and car
 * work share one persistence context and transaction.
 */
package novelty.example;

import javax.persistence.EntityManager;

import novelty.datacontrol.dao.BasicPojoMap;
import novelty.datacontrol.dao.DataDetailMap;
import novelty.datacontrol.dao.DataFieldMap;
import novelty.datacontrol.dao.DataMap;
import novelty.datacontrol.dao.FindPojoISMap;
import novelty.datacontrol.enumerator.DataTypeEnum;
import novelty.datacontrol.search.SearchField;
import novelty.datacontrol.search.SearchMap;

public class BrandDAO extends ExampleDAO {

	/**
	 * Built in the constructor from the caller's EntityManager, and used by both the data map
	 * detail and the search detail.
	 */
	private final CarDAO carDAO;
	private SearchMap searchMap;

	public BrandDAO(EntityManager entityManager) {
		super(entityManager);
		carDAO = new CarDAO(entityManager);
	}

	@Override
	protected BasicPojoMap getInstanceMainPojoMap() {
		DataMap map = new DataMap();
		map.setPojoClass(Brand.class);
		map.addField(new DataFieldMap("id", "id", DataTypeEnum.dcLong))
			.addField(new DataFieldMap("code", "code", DataTypeEnum.dcString))
			.addField(new DataFieldMap("name", "name", DataTypeEnum.dcString))
			.addField(new DataFieldMap("active", "active", DataTypeEnum.dcBool))
			.addDetail(new DataDetailMap("cars", "idBrand", carDAO));
		return new BasicPojoMap(map);
	}

	@Override
	protected String getMainTableName() {
		return "brand";
	}

	/**
	 * Brands, with their cars found through the car search.
	 */
	@Override
	public SearchMap getSearchMap() {
		// The map is built on the first call and kept in the field, so every later call returns
		// the same object, including any change a caller makes to it.
		if (searchMap == null) {
			searchMap = new SearchMap();
			searchMap.setTableName("brand");
			searchMap.setPojoClass(Brand.class);
			searchMap.addField(new SearchField("code", null, "Código", DataTypeEnum.dcString, null, true, true));
			searchMap.addField(new SearchField("name", null, "Nome", DataTypeEnum.dcString, null, true, true));
			searchMap.addField(new SearchField("active", null, "Ativa", DataTypeEnum.dcBool, null, true, false));
			// Reuses CarDAO's own cached search map, so a brand's cars carry whatever CarDAO's
			// search selects, including the brand join.
			searchMap.addDetail(new DataDetailMap("cars", "idBrand", carDAO, carDAO.getSearchMap()));
		}
		return searchMap;
	}

	@Override
	protected FindPojoISMap getFindPojoISMap() {
		// Code is read from the code column as a string, and the description from name. The active
		// column is set on the pojo by its property name, which is why the class is switched from
		// the default BasicPojoIS to BrandIS, the class that has setActive.
		FindPojoISMap map = new FindPojoISMap("code", DataTypeEnum.dcString, "name")
			.addField(new DataFieldMap("active", "active", DataTypeEnum.dcBool));
		map.setPojoClass(BrandIS.class);
		return map;
	}
}
