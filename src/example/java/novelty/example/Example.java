/*
 * Runs the whole flow on one EntityManager from the novelty persistence unit. It first recreates
 * the schema in its own transaction. It then persists a brand with two cars, lists brands,
 * searches cars by part of the name, finds the brand by code and deletes one car, all in a single
 * second transaction. Both DAOs share that EntityManager, so each step sees the earlier,
 * uncommitted work. The finally block closes the manager and the factory whether or not the commit
 * was reached.
 */
package novelty.example;

import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

import novelty.datacontrol.pojo.BasicPojo;
import novelty.datacontrol.pojo.BasicPojoIS;

/**
 * Saves a brand with two cars, lists, searches and finds them, then deletes a car.
 */
public class Example {

	/**
	 * (Re)creates the example's tables and the id sequence from schema.sql.
	 */
	public static void createSchema(EntityManager entityManager) throws Exception {
		// The leading slash looks the file up at the classpath root, so schema.sql must be
		// packaged there.
		try (InputStream in = Example.class.getResourceAsStream("/schema.sql")) {
			String schema = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			entityManager.getTransaction().begin();
			// Statements are split on every semicolon, so none may contain one inside a literal;
			// blank pieces, such as the one after the final semicolon, are skipped.
			for (String statement : schema.split(";"))
				if (!statement.isBlank())
					entityManager.createNativeQuery(statement).executeUpdate();
			entityManager.getTransaction().commit();
		}
	}

	/**
	 * The price text is parsed exactly, so "45000.00" keeps scale 2, and text that is not a number
	 * throws NumberFormatException.
	 */
	public static Car car(String code, String name, String price) {
		Car car = new Car();
		car.setCode(code);
		car.setName(name);
		car.setPrice(new BigDecimal(price));
		return car;
	}

	public static void main(String[] args) throws Exception {
		EntityManagerFactory factory = Persistence.createEntityManagerFactory("novelty");
		EntityManager entityManager = factory.createEntityManager();
		try {
			createSchema(entityManager);
			BrandDAO brandDAO = new BrandDAO(entityManager);
			CarDAO carDAO = new CarDAO(entityManager);

			entityManager.getTransaction().begin();
			Brand brand = new Brand();
			brand.setCode("VW");
			brand.setName("Volkswagen");
			brand.setActive(true);
			// The cars go into the brand's cars list before persist, the list that BrandDAO's cars
			// detail maps.
			brand.getCars().add(car("G1", "Gol", "45000.00"));
			brand.getCars().add(car("P1", "Polo", "80000.00"));
			brandDAO.persist(brand);
			System.out.println("Saved brand " + brand.getId() + " with " + brand.getCars().size() + " cars");

			for (Object found : brandDAO.findAll()) {
				Brand b = (Brand) found;
				System.out.println("Brand " + b.getCode() + " " + b.getName() + ":");
				for (BasicPojo c : b.getCars())
					System.out.println("  car " + ((Car) c).getName() + " " + ((Car) c).getPrice());
			}

			// Gol and Polo both contain "ol", and findCon orders by name, so cars.get(0) below is
			// the first of them by name; each result's brand comes from the search's brand join.
			List<Car> cars = carDAO.findCon("ol");
			for (Car c : cars)
				System.out.println("Search 'ol': " + c.getName() + " of " + c.getBrand().getName());

			BasicPojoIS is = brandDAO.findPojoISByCode("VW");
			System.out.println("Code VW: id " + is.getId() + ", " + is.getDescription());

			System.out.println("Deleted " + cars.get(0).getName() + ": " + carDAO.delete(cars.get(0)));
			System.out.println("Cars left: " + carDAO.findAll().size());
			// Only this commit makes the data of this transaction durable; an exception before it
			// skips the commit and goes straight to the finally block.
			entityManager.getTransaction().commit();
		} finally {
			entityManager.close();
			factory.close();
		}
	}
}
