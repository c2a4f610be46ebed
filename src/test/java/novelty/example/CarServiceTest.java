/*
 * Drives CarService over one test transaction, from persisting two cars of a saved brand to
 * opening an edition control. It then finds cars by id, all, text and search selection, and looks
 * up the info object by code and by an id given in several number types. It ends by removing a car
 * and checking it is gone.
 */
package novelty.example;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

import novelty.datacontrol.model.BasicEditionCtrl;
import novelty.datacontrol.search.SearchOperationTypeEnum;
import novelty.datacontrol.search.SearchSelectionField;
import novelty.datacontrol.search.SearchSelectionMap;
import novelty.datacontrol.search.SearchUtil;

class CarServiceTest extends DatabaseTest {

	@Test
	void servesTheCarsOfABrand() throws Exception {
		Brand vw = saveBrand("VW", "Volkswagen");
		CarService service = new CarService(entityManager);
		Car gol = Example.car("G1", "Gol", "45000"), polo = Example.car("P1", "Polo", "80000");
		gol.setIdBrand(vw.getId());
		polo.setIdBrand(vw.getId());
		// A successful persist returns null here.
		assertNull(service.persist(gol));
		service.persist(polo);

		BasicEditionCtrl edition = service.getEditionCtrl(gol.getId());
		edition = service.getEditionCtrl(gol.getId());
		assertEquals("Gol", ((Car) edition.getEditionObj()).getName());
		// The edition control carries one info map, filled with the car's brand.
		assertEquals(1, edition.getBasicISMaps().size());
		assertEquals("VW", edition.getBasicISMaps().get(0).getValue().getCode());
		// A null id gives a control with no edition object rather than failing.
		assertNull(service.getEditionCtrl(null).getEditionObj());

		assertEquals(gol, service.findByID(gol.getId()));
		assertEquals(2, service.findAll().size());
		assertEquals(Arrays.asList(polo), service.findCon("pol"));

		SearchSelectionMap selection = SearchUtil.getSearchSelectionMap(service.getSearchMap());
		SearchSelectionField price = new SearchSelectionField();
		price.setSearchField(service.getSearchMap().getFieldByNameAlias("price"));
		price.setValue("50000");
		price.setOperation(SearchOperationTypeEnum.greater);
		selection.addSelectedField(price);
		assertEquals(Arrays.asList(polo), service.findConMap(selection));

		assertEquals("Gol", service.findPojoISByCode(Arrays.asList((Object) "G1")).getDescription());
		assertNull(service.findPojoISByCode(null));
		// The id is passed as Integer, Double, Long and String; each must find the same car, and a
		// failure names the type.
		for (Object id : Arrays.asList(gol.getId().intValue(), gol.getId().doubleValue(), gol.getId(), gol.getId().toString()))
			assertEquals(gol.getId(), service.findPojoISByID(Arrays.asList(id)).getId(), id.getClass().getName());
		// An empty argument list gives null.
		assertNull(service.findPojoISByID(Collections.emptyList()));

		assertTrue(service.remove(gol.getId()));
		assertNull(service.findByID(gol.getId()));
	}
}
