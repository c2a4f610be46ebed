/*
 * Uses an anonymous JDBCTreatment with two named constraints and one table caption. getMessage
 * returns the registered message when the quoted constraint name occurs in the raw error. For an
 * unregistered constraint on the car table it returns a generic delete or insert text built from
 * the caption Carro, and otherwise it returns the raw text.
 */
package novelty.datacontrol.dao;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class JDBCTreatmentTest {

	private final JDBCTreatment treatment = new JDBCTreatment() {
		@Override
		protected void onAddTreatments() {
			addTreatment("uk_brand_code", "Código já cadastrado");
			addTreatment("fk_car_brand", "Marca em uso", EnumConstraint.foreingDelete);
		}

		@Override
		protected void onAddTables() {
			addTable("car", "Carro");
		}
	};

	@Test
	void turnsDatabaseErrorsIntoFriendlyMessages() {
		assertEquals("Código já cadastrado", treatment.getMessage(
				"ERROR: duplicate key value violates unique constraint \"uk_brand_code\""));
		assertEquals("Marca em uso", treatment.getMessage(
				"ERROR: update or delete on table \"brand\" violates foreign key constraint \"fk_car_brand\""));
		// fk_other is not registered, but its car prefix matches addTable, and the delete wording
		// of the error picks the exclusion text.
		assertEquals("Exclusão não permitida.\nExiste relacionamento com a tabela \"Carro\"", treatment.getMessage(
				"delete constraint exception\n \"car.fk_other\" violated"));
		assertEquals("Relacionamento com a tabela \"Carro\" não encontrado", treatment.getMessage(
				"insert or update violates foreign key\n \"car.fk_other\""));
	}

	@Test
	void keepsTheRawMessageWhenNothingMatches() {
		// uk_other is not registered and has no table prefix, so the raw message comes back
		// unchanged.
		String unique = "ERROR: duplicate key value violates unique constraint \"uk_other\"";
		assertEquals(unique, treatment.getMessage(unique));
		assertEquals("syntax error", treatment.getMessage("syntax error"));
	}
}
