/*
 * Checks that the SQL text a SearchCtrl builds from a SearchSelectionMap matches exact expected
 * strings, spaces and newlines included. carSearch assembles a car map with two fields and a brand
 * foreign-key map, derives the selection from it, can add two filters and a raw where clause, and
 * orders by name. Each test then reads getSQL, getSQLCount, getJoins or getWhere from the
 * controller it returns.
 */
package novelty.datacontrol.search;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import novelty.datacontrol.enumerator.DataTypeEnum;

class SearchCtrlTest {

	/**
	 * The filter flag lets one fixture serve both the filtered and the unfiltered assertions.
	 */
	private SearchCtrl carSearch(boolean filter) {
		SearchMap car = new SearchMap();
		car.setTableName("car");
		SearchField name = new SearchField("name", null, "Nome", DataTypeEnum.dcString, null, true, true);
		car.addField(name);
		SearchField price = new SearchField("price", null, "Preço", DataTypeEnum.dcBigDecimal, null, true, true);
		car.addField(price);
		SearchMapFK brand = new SearchMapFK();
		brand.setTableName("brand");
		brand.setFieldNameFK("idBrand");
		// The second argument gives the brand name the alias brandName, which the select list
		// shows as "brand.name as brandName".
		brand.addField(new SearchField("name", "brandName", "Marca", DataTypeEnum.dcString, null, true, true));
		car.addMapFK(brand);

		SearchSelectionMap selection = SearchUtil.getSearchSelectionMap(car);
		if (filter) {
			SearchSelectionField like = new SearchSelectionField();
			like.setSearchField(name);
			// The value holds a quote so the test sees it doubled: d'o becomes '%D''O%' in the
			// upper-cased like clause.
			like.setValue("d'o");
			like.setOperation(SearchOperationTypeEnum.partial);
			selection.addSelectedField(like);
			SearchSelectionField greater = new SearchSelectionField();
			greater.setSearchField(price);
			greater.setValue("1000");
			greater.setOperation(SearchOperationTypeEnum.greaterEqual);
			selection.addSelectedField(greater);
			// Raw additional clauses are wrapped in parentheses and joined with and after the
			// field filters.
			selection.getAdditionalWheres().add("brand.id > 0");
		}
		selection.getOrderByFields().add(name);
		SearchCtrl ctrl = new SearchCtrl();
		ctrl.setSelectionMap(selection);
		return ctrl;
	}

	@Test
	void buildsTheSelectWithJoinFilterAndOrder() {
		SearchCtrl ctrl = carSearch(true);
		// The expected strings pin the exact whitespace, so changing one space in the SQL builder
		// breaks this test; the price 1000 is written with two decimals as 1000.00.
		assertEquals("select car.id as id, car.name, car.price, brand.name as brandName "
				+ "\nfrom car as car"
				+ "\nleft outer join brand as brand on brand.id = car.idBrand"
				+ " \nwhere  upper(car.name)  like '%D''O%'  \nand  car.price >= 1000.00 "
				+ " \nand  (brand.id > 0) "
				+ "\norder by car.name ", ctrl.getSQL());
		// The count query shares the from, join and where text but has no order by.
		assertEquals("select  count(*)  as  recordcount "
				+ "\nfrom car as car"
				+ "\nleft outer join brand as brand on brand.id = car.idBrand"
				+ " \nwhere  upper(car.name)  like '%D''O%'  \nand  car.price >= 1000.00 "
				+ " \nand  (brand.id > 0) ", ctrl.getSQLCount());
		assertEquals("\nleft outer join brand as brand on brand.id = car.idBrand", ctrl.getJoins());
		assertTrue(ctrl.getWhere().startsWith(" \nwhere  upper(car.name)  like '%D''O%' "));
	}

	@Test
	void withoutFiltersTheWhereIsEmptyOrImpossible() {
		SearchCtrl ctrl = carSearch(false);
		assertEquals("", ctrl.getWhere());
		// Passing true gives the always-false condition 1 = -1 instead of an empty where, so a
		// query with no filters returns no rows.
		assertEquals(" \nwhere 1 = -1 ", ctrl.getWhere(true));
	}

	@Test
	void anEqualityOnAnExpressionWithALiteralQuotesTheValue() {
		SearchCtrl ctrl = carSearch(false);
		// The fifth argument is an SQL expression; it is wrapped in parentheses inside upper(),
		// and the ' $ ' literal in it and the $ in the value both pass through unchanged.
		SearchField label = new SearchField("label", null, "Rótulo", DataTypeEnum.dcString, "name || ' $ ' || code", true, true);
		ctrl.getSelectionMap().getSearchMap().addField(label);
		SearchSelectionField equal = new SearchSelectionField();
		equal.setSearchField(label);
		equal.setValue("gol $ g1");
		equal.setOperation(SearchOperationTypeEnum.equal);
		ctrl.getSelectionMap().addSelectedField(equal);
		assertEquals(" \nwhere  upper((name || ' $ ' || code))  = 'GOL $ G1' ", ctrl.getWhere());
	}
}
