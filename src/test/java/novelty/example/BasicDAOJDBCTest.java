/*
 * Exercises the brand and car DAOs against the database set up by DatabaseTest, each test inside
 * its own rolled-back transaction. Tests save brands with cars through saveBrand and then check
 * persisting of master and detail rows, lookups by id and code, search-map queries with joins, and
 * deletes. They also cover the messages given on constraint violations, single-column reads,
 * turning a flat list into a parent-child tree and walking a ResultSet.
 */
package novelty.example;

import static org.junit.jupiter.api.Assertions.*;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import novelty.datacontrol.OpenSQLListenerFor;
import novelty.datacontrol.dao.BasicPojoMap;
import novelty.datacontrol.enumerator.DataTypeEnum;
import novelty.datacontrol.pojo.BasicPojo;
import novelty.datacontrol.pojo.BasicPojoIS;
import novelty.datacontrol.search.SearchField;
import novelty.datacontrol.search.SearchMap;
import novelty.datacontrol.search.SearchOperationTypeEnum;
import novelty.datacontrol.search.SearchSelectionField;
import novelty.datacontrol.search.SearchSelectionMap;
import novelty.datacontrol.search.SearchUtil;
import novelty.exception.NoveltyException;

class BasicDAOJDBCTest extends DatabaseTest {

	/**
	 * Runs a query through adjustObjectUnique and reads column total as a Long, so the SQL passed
	 * in must alias its count as total.
	 */
	private long count(String sql) throws Exception {
		return (Long) carDAO.adjustObjectUnique(sql, "total", DataTypeEnum.dcLong);
	}

	@Test
	void persistsInsertsUpdatesAndDeletesDetails() throws Exception {
		Car gol = Example.car("G1", "Gol", "45000.00"), polo = Example.car("P1", "Polo", "80000.50");
		// Persisting the brand also inserts its cars and sets their idBrand to the new brand id.
		Brand brand = saveBrand("VW", "Volkswagen", gol, polo);
		assertTrue(brand.getId() > 0);
		assertNotEquals(gol.getId(), polo.getId());
		assertEquals(brand.getId(), gol.getIdBrand());
		assertEquals(2, count("select count(*) as total from car where idBrand = " + brand.getId()));

		brand.setName("Volkswagen do Brasil");
		brand.setActive(false);
		// Removing gol from the detail list and persisting the brand deletes that car row, leaving
		// only polo.
		brand.removeAtDetail(gol, brand.getCars());
		brandDAO.persist(brand);
		Brand found = (Brand) brandDAO.findByID(brand.getId());
		assertEquals("Volkswagen do Brasil", found.getName());
		assertFalse(found.isActive());
		assertEquals(1, found.getCars().size());
		assertEquals(new BigDecimal("80000.50"), ((Car) found.getCars().get(0)).getPrice());

		Brand fiat = new Brand(), ford = new Brand();
		fiat.setCode("FI");
		fiat.setName("Fiat");
		ford.setCode("FO");
		ford.setName("Ford");
		// A list persist returns true when it saved something and false for an empty list.
		assertTrue(brandDAO.persist(Arrays.asList(fiat, ford)));
		assertEquals(3, brandDAO.findAll().size());
		assertFalse(brandDAO.persist(new ArrayList<BasicPojo>()));

		Brand audi = new Brand();
		audi.setId(9000L);
		audi.setCode("AU");
		audi.setName("Audi");
		audi.getCars().add(Example.car("A3", "A3", "150000.00"));
		// With the second argument true the preset id 9000 is kept instead of generated, and the
		// detail car gets that id as idBrand.
		assertTrue(brandDAO.persist(audi, true));
		assertEquals(9000L, audi.getId());
		assertEquals(9000L, ((Car) audi.getCars().get(0)).getIdBrand());
	}

	@Test
	void findsByIdsLoadingEagerDetailsOnly() throws Exception {
		Brand vw = saveBrand("VW", "Volkswagen", Example.car("G1", "Gol", "1"), Example.car("P1", "Polo", "2"));
		Brand fiat = saveBrand("FI", "Fiat");
		saveBrand("FO", "Ford");

		assertEquals(2, ((Brand) brandDAO.findByID(vw.getId())).getCars().size());
		assertNull(brandDAO.findByID(-1L));
		// An anonymous subclass marks the first detail of the brand map lazy, so findByID returns
		// the brand without loading its cars.
		BrandDAO lazy = new BrandDAO(entityManager) {
			@Override
			protected BasicPojoMap getInstanceMainPojoMap() {
				BasicPojoMap map = super.getInstanceMainPojoMap();
				map.getMap().getDetails().get(0).setLazy(true);
				return map;
			}
		};
		assertTrue(((Brand) lazy.findByID(vw.getId())).getCars().isEmpty());

		List<BasicPojo> two = brandDAO.findByIDList(Arrays.asList(vw.getId(), fiat.getId()));
		// The result equals the saved brands, vw then fiat, as given in the id list.
		assertEquals(Arrays.asList(vw, fiat), two);
		assertTrue(brandDAO.findByIDList(new ArrayList<Long>()).isEmpty());
	}

	@Test
	void findsPojoISByCodeAndId() throws Exception {
		Brand vw = saveBrand("VW", "Volkswagen");
		BasicPojoIS byCode = brandDAO.findPojoISByCode("VW");
		assertEquals(vw.getId(), byCode.getId());
		assertEquals("VW", byCode.getCode());
		assertEquals("Volkswagen", byCode.getDescription());
		assertTrue(((BrandIS) byCode).isActive());
		assertTrue(((BrandIS) brandDAO.findPojoISByID(vw.getId())).isActive());
		// An unknown code and a null id both give null rather than an exception.
		assertNull(brandDAO.findPojoISByCode("XX"));
		assertNull(brandDAO.findPojoISByID(null));
	}

	@Test
	void findsBySearchSelection() throws Exception {
		Brand vw = saveBrand("VW", "Volkswagen", Example.car("P1", "Polo", "2"), Example.car("G1", "Gol", "1"),
				Example.car("U1", "Up", "3"));
		SearchMap carSearch = carDAO.getSearchMap();
		SearchSelectionMap selection = SearchUtil.getSearchSelectionMap(carSearch);
		SearchSelectionField like = new SearchSelectionField();
		like.setSearchField(carSearch.getFieldByNameAlias("name"));
		// A partial match on o finds Gol and Polo but not Up, sorted by name.
		like.setValue("o");
		like.setOperation(SearchOperationTypeEnum.partial);
		selection.addSelectedField(like);
		selection.getOrderByFields().add(carSearch.getFieldByNameAlias("name"));

		List<Car> cars = carDAO.findConMap(selection);
		assertEquals(Arrays.asList("Gol", "Polo"), Arrays.asList(cars.get(0).getName(), cars.get(1).getName()));
		assertEquals(vw.getId(), cars.get(0).getIdBrand());
		// The car search map joins the brand, so each car comes back with its brand object filled.
		assertEquals("Volkswagen", cars.get(0).getBrand().getName());
		assertTrue(cars.get(0).getBrand().isActive());

		SearchSelectionMap brands = SearchUtil.getSearchSelectionMap(brandDAO.getSearchMap());
		SearchSelectionField code = new SearchSelectionField();
		code.setSearchField(brandDAO.getSearchMap().getFieldByNameAlias("code"));
		// The lower-case value vw matches the stored VW, and the found brand's cars come back with
		// their brand filled in as well.
		code.setValue("vw");
		brands.addSelectedField(code);
		Brand found = (Brand) brandDAO.findConMap(brands).get(0);
		assertEquals(3, found.getCars().size());
		assertEquals("Volkswagen", ((Car) found.getCars().get(0)).getBrand().getName());
	}

	@Test
	void deletesByPojoAndById() throws Exception {
		Car gol = Example.car("G1", "Gol", "1"), polo = Example.car("P1", "Polo", "2");
		Brand vw = saveBrand("VW", "Volkswagen", gol, polo);
		assertTrue(carDAO.delete(gol));
		assertTrue(carDAO.delete(polo.getId()));
		// Deleting an id that is already gone returns false, as does a null pojo.
		assertFalse(carDAO.delete(polo.getId()));
		assertFalse(carDAO.delete((BasicPojo) null));
		assertTrue(brandDAO.delete(vw));
		assertTrue(brandDAO.findAll().isEmpty());
	}

	@Test
	void aUniqueViolationGivesTheFriendlyMessage() throws Exception {
		saveBrand("VW", "Volkswagen");
		NoveltyException e = assertThrows(NoveltyException.class, () -> saveBrand("VW", "Outra"));
		// Saving a second brand with the same code fails with this message instead of a raw
		// database error.
		assertEquals("Já existe uma marca com este código.", e.getMessage());
	}

	@Test
	void aDeleteBlockedByAForeignKeyGivesTheFriendlyMessage() throws Exception {
		Brand vw = saveBrand("VW", "Volkswagen", Example.car("G1", "Gol", "1"));
		NoveltyException e = assertThrows(NoveltyException.class, () -> brandDAO.delete(vw.getId()));
		// A brand with cars cannot be deleted, and that foreign-key failure surfaces as this
		// message.
		assertEquals("A marca tem carros.", e.getMessage());
	}

	@Test
	void readsOneColumnOfEveryRow() throws Exception {
		saveBrand("VW", "Volkswagen");
		saveBrand("FI", "Fiat");
		assertEquals(Arrays.asList("FI", "VW"),
				brandDAO.adjustObjectListUniqueField("select code from brand order by code", "CODE", DataTypeEnum.dcString));
		assertEquals(2L, count("select count(*) as total from brand"));
		// No matching row gives null.
		assertNull(brandDAO.adjustObjectUnique("select code from brand where id = -1", "code", DataTypeEnum.dcString));
	}

	/**
	 * Minimal self-referencing pojo: idParent holds another node's id, while parent and children
	 * are filled by adjustRecursiveList through their property names.
	 */
	public static class Node extends BasicPojo {
		private static final long serialVersionUID = 1L;
		private Long idParent;
		private Node parent;
		private List<Node> children = new ArrayList<Node>();

		Node(long id, Long idParent) {
			setId(id);
			this.idParent = idParent;
		}

		public Long getIdParent() {
			return idParent;
		}

		public void setParent(Node parent) {
			this.parent = parent;
		}

		public List<Node> getChildren() {
			return children;
		}
	}

	@Test
	void turnsAFlatListIntoATree() {
		Node root = new Node(1, null), child = new Node(2, 1L), grandchild = new Node(3, 2L), orphan = new Node(4, 99L);
		// An anonymous BrandDAO exposes the protected adjustRecursiveList, which is given the
		// three property names to link by.
		List tree = new BrandDAO(entityManager) {
			List tree(List<Node> nodes) {
				return adjustRecursiveList(nodes, "idParent", "parent", "children");
			}
		}.tree(Arrays.asList(grandchild, child, root, orphan));
		// Nodes whose parent is not in the list, root and orphan with its missing parent 99, stay
		// at the top level in input order.
		assertEquals(Arrays.asList(root, orphan), tree);
		assertEquals(Arrays.asList(child), root.getChildren());
		assertEquals(Arrays.asList(grandchild), child.getChildren());
		// Besides filling each parent's children list, the link also sets the child's parent
		// field.
		assertSame(child, grandchild.parent);
	}

	@Test
	void walksEveryRowOfAResultSet() throws Exception {
		saveBrand("VW", "Volkswagen");
		saveBrand("FI", "Fiat");
		List<String> codes = new ArrayList<String>();
		// onOpen is handed an open ResultSet and calls onFor once per row, here collecting codes
		// in query order.
		new OpenSQLListenerFor() {
			@Override
			public void onFor(ResultSet rs) throws Exception {
				codes.add(rs.getString("code"));
			}
		}.onOpen(entityManager.unwrap(java.sql.Connection.class).createStatement()
				.executeQuery("select code from brand order by code"));
		assertEquals(Arrays.asList("FI", "VW"), codes);
	}
}
