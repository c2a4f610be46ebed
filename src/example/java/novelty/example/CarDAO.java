/*
 * Maps Car to the car table with five columns, and gives a search map that joins the brand table
 * through idBrand. The joined brand columns come back under aliases and are set on a Brand held in
 * the car's brand property. Lookup by code uses the code and name columns with the default
 * BasicPojoIS class.
 */
package novelty.example;

import javax.persistence.EntityManager;

import novelty.datacontrol.dao.BasicPojoMap;
import novelty.datacontrol.dao.DataFieldMap;
import novelty.datacontrol.dao.DataMap;
import novelty.datacontrol.dao.FindPojoISMap;
import novelty.datacontrol.enumerator.DataTypeEnum;
import novelty.datacontrol.search.SearchField;
import novelty.datacontrol.search.SearchMap;
import novelty.datacontrol.search.SearchMapFK;

public class CarDAO extends ExampleDAO {

	/**
	 * Built lazily by getSearchMap and reused, including by BrandDAO for its cars detail.
	 */
	private SearchMap searchMap;

	public CarDAO(EntityManager entityManager) {
		super(entityManager);
	}

	@Override
	protected BasicPojoMap getInstanceMainPojoMap() {
		DataMap map = new DataMap();
		map.setPojoClass(Car.class);
		map.addField(new DataFieldMap("id", "id", DataTypeEnum.dcLong))
			.addField(new DataFieldMap("idBrand", "idBrand", DataTypeEnum.dcLong))
			.addField(new DataFieldMap("code", "code", DataTypeEnum.dcString))
			.addField(new DataFieldMap("name", "name", DataTypeEnum.dcString))
			.addField(new DataFieldMap("price", "price", DataTypeEnum.dcBigDecimal));
		return new BasicPojoMap(map);
	}

	@Override
	protected String getMainTableName() {
		return "car";
	}

	/**
	 * Cars with their brand's name and active flag in the property brand.
	 */
	@Override
	public SearchMap getSearchMap() {
		if (searchMap == null) {
			searchMap = new SearchMap();
			searchMap.setTableName("car");
			searchMap.setPojoClass(Car.class);
			searchMap.addField(new SearchField("idBrand", null, "Marca", DataTypeEnum.dcLong, null, false, true));
			searchMap.addField(new SearchField("code", null, "Código", DataTypeEnum.dcString, null, true, true));
			searchMap.addField(new SearchField("name", null, "Nome", DataTypeEnum.dcString, null, true, true));
			searchMap.addField(new SearchField("price", null, "Preço", DataTypeEnum.dcBigDecimal, null, true, true));
			// Because the FK map has both a pojo class and a property name, SearchUtil.getDataMap
			// puts its fields into a DataMapObject that fills a Brand held in Car.brand.
			SearchMapFK brand = new SearchMapFK();
			brand.setTableName("brand");
			brand.setFieldNameFK("idBrand");
			brand.setPojoClass(Brand.class);
			brand.setPropertyPojoInstance("brand");
			// The alias keeps this column apart from the car's own name column. Inside the brand
			// object the property is the field name, so the result column brandName is set as
			// Brand.name, and brandActive as Brand.active.
			brand.addField(new SearchField("name", "brandName", "Marca", DataTypeEnum.dcString, null, true, true));
			brand.addField(new SearchField("active", "brandActive", "Ativa", DataTypeEnum.dcBool, null, true, false));
			searchMap.addMapFK(brand);
		}
		return searchMap;
	}

	@Override
	protected FindPojoISMap getFindPojoISMap() {
		// No pojo class is set, so the lookup results are plain BasicPojoIS.
		return new FindPojoISMap("code", DataTypeEnum.dcString, "name");
	}
}
