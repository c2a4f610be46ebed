/*
 * A shared factory is built once per test class from the novelty persistence unit and used to
 * create the example schema. Before each test a fresh EntityManager opens a transaction and gets
 * new brand and car DAOs, which saveBrand uses to store an active brand with its cars.
 */
package novelty.example;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

/**
 * Runs each test in a transaction on the example's database, rolled back after it.
 */
abstract class DatabaseTest {

	static EntityManagerFactory factory;
	EntityManager entityManager;
	BrandDAO brandDAO;
	CarDAO carDAO;

	@BeforeAll
	static void createSchema() throws Exception {
		factory = Persistence.createEntityManagerFactory("novelty");
		EntityManager schema = factory.createEntityManager();
		Example.createSchema(schema);
		schema.close();
	}

	@AfterAll
	static void closeFactory() {
		factory.close();
	}

	@BeforeEach
	void begin() {
		entityManager = factory.createEntityManager();
		// Everything a test writes stays in this transaction, so tests do not see each other's
		// rows.
		entityManager.getTransaction().begin();
		brandDAO = new BrandDAO(entityManager);
		carDAO = new CarDAO(entityManager);
	}

	@AfterEach
	void rollback() {
		entityManager.getTransaction().rollback();
		entityManager.close();
	}

	Brand saveBrand(String code, String name, Car... cars) throws Exception {
		Brand brand = new Brand();
		brand.setCode(code);
		brand.setName(name);
		// Brands are saved active; the DAO tests rely on this when they check isActive.
		brand.setActive(true);
		for (Car car : cars)
			brand.getCars().add(car);
		brandDAO.persist(brand);
		return brand;
	}
}
