/*
 * Registers the example's friendly error messages: the brand code unique key, and fk_car_brand as
 * a foreign-key delete, plus the caption Carro for the car table.
 */
package novelty.example;

import novelty.datacontrol.dao.EnumConstraint;
import novelty.datacontrol.dao.JDBCTreatment;

public class ExampleTreatment extends JDBCTreatment {

	@Override
	protected void onAddTreatments() {
		addTreatment("uk_brand_code", "Já existe uma marca com este código.");
		addTreatment("fk_car_brand", "A marca tem carros.", EnumConstraint.foreingDelete);
	}

	@Override
	protected void onAddTables() {
		addTable("car", "Carro");
	}
}
