/*
 * Remote service for cars, with CarDAO as its main DAO and a BrandDAO on the same EntityManager
 * used to resolve the idBrand value through a BasicISMap.
 */
package novelty.example;

import javax.persistence.EntityManager;

import novelty.datacontrol.dao.BasicDAO;
import novelty.datacontrol.model.BasicISMap;
import novelty.datacontrol.remotecontrol.BasicService;

/**
 * The cars' remote service; the edition of a car brings its brand.
 */
public class CarService extends BasicService {

	private final CarDAO carDAO;
	private final BrandDAO brandDAO;

	public CarService(EntityManager entityManager) {
		carDAO = new CarDAO(entityManager);
		brandDAO = new BrandDAO(entityManager);
	}

	@Override
	public BasicDAO getDAO() {
		return carDAO;
	}

	@Override
	protected void registerISMaps() {
		// Skipping the add when the list is not empty keeps repeated calls from registering the
		// idBrand map twice.
		if (getBasicISMaps().isEmpty())
			addBasicISMap(new BasicISMap("idBrand", brandDAO));
	}
}
